/*
 * Maps each chat message type to a registered converter class, its body class and the list-view
 * types it is shown under. Each register call reads the class's RCCovert annotation, keeps one
 * Node per message type, instantiates the converter, and gives each declared direction a view type
 * taken from a running counter, recording a layout template and the converter under that number.
 * At display time, getAdapterItemViewType turns a message into a view type, and getCovertByType
 * and getAdapterTemplateByViewType turn that number back into the converter and the layout.
 * createBody builds an empty body object for an incoming message type. clear resets every map and
 * the counter, so init has to run again before any lookup.
 */
package com.ym.chat;

import com.ym.base.tools.LogUtil;
import com.ym.base.tools.SingleInstanceProvider;
import com.ym.base.tools.json.JsonUtil;
import com.ym.chat.annotation.RCCovert;
import com.ym.chat.message.RCIMMessage;
import com.ym.chat.message.body.RCIMMessageBody;
import com.ym.chat.message.body.RCIMMessageUnKnowBody;
import com.ym.chat.message.covert.RCIMMessageAiMeasureSkinCovert;
import com.ym.chat.message.covert.RCIMMessageCouponCovert;
import com.ym.chat.message.covert.RCIMMessageCovert;
import com.ym.chat.message.covert.RCIMMessageDiaryCovert;
import com.ym.chat.message.covert.RCIMMessageDoctorCovert;
import com.ym.chat.message.covert.RCIMMessageHospitalAskCovert;
import com.ym.chat.message.covert.RCIMMessageHospitalCouponCovert;
import com.ym.chat.message.covert.RCIMMessageHospitalDiaryCovert;
import com.ym.chat.message.covert.RCIMMessageHospitalLocationCovert;
import com.ym.chat.message.covert.RCIMMessageHospitalProductCovert;
import com.ym.chat.message.covert.RCIMMessageHospitalReceivedCovert;
import com.ym.chat.message.covert.RCIMMessageImageCovert;
import com.ym.chat.message.covert.RCIMMessageNotificationCovert;
import com.ym.chat.message.covert.RCIMMessageProductCovert;
import com.ym.chat.message.covert.RCIMMessageReceiveVoiceCovert;
import com.ym.chat.message.covert.RCIMMessageSendVoiceCovert;
import com.ym.chat.message.covert.RCIMMessageTextAuthHelloCovert;
import com.ym.chat.message.covert.RCIMMessageTextCovert;
import com.ym.chat.message.covert.RCIMMessageUnKnowCovert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.TreeSet;

/**
 * covert 的roundTable
 */
public class CovertManager {

    /**
     * Message type to its Node; several converter classes registered for the same type share one
     * Node.
     */
    private HashMap<RCIMMessage.Type, Node> mCache = new HashMap<>();
    /**
     * Extra-type flag string to message type, filled only for types other than TXT, IMAGE and
     * VOICE.
     */
    private HashMap<String, RCIMMessage.Type> mEnableExtraType = new HashMap<>();
    private HashSet<RCIMMessage.Type> normalType = new HashSet<>();

    /**
     * 在adapter 中的类型
     */
    private int mAdapterType = 0;
    /**
     * View type to the layout template chosen when that view type was handed out.
     */
    private HashMap<Integer, AdapterTemplate> mAdapterTemple = new HashMap<>();
    /**
     * View type to the converter instance bound under it.
     */
    private HashMap<Integer, RCIMMessageCovert<? extends RCIMMessageBody, ?>> mViewTypeMapCovert
            = new HashMap<>();

    public static CovertManager getInstance() {
        return SingleInstanceProvider.get(CovertManager.class);
    }

    /**
     * UN_KNOW is registered first, and getAdapterItemViewType falls back to its Node, so that
     * lookup needs this registration to exist.
     */
    public void init() {
        /**
         * 内置 covert
         */
        register(RCIMMessageUnKnowCovert.class);
        register(RCIMMessageAiMeasureSkinCovert.class);
        register(RCIMMessageCouponCovert.class);
        register(RCIMMessageDiaryCovert.class);
        register(RCIMMessageDoctorCovert.class);
        register(RCIMMessageHospitalAskCovert.class);
        register(RCIMMessageHospitalCouponCovert.class);
        register(RCIMMessageHospitalDiaryCovert.class);
        register(RCIMMessageHospitalLocationCovert.class);
        register(RCIMMessageHospitalProductCovert.class);
        register(RCIMMessageHospitalReceivedCovert.class);
        register(RCIMMessageImageCovert.class);
        register(RCIMMessageNotificationCovert.class);
        register(RCIMMessageProductCovert.class);
        register(RCIMMessageReceiveVoiceCovert.class);
        register(RCIMMessageSendVoiceCovert.class);
        register(RCIMMessageTextCovert.class);
        register(RCIMMessageTextAuthHelloCovert.class);
    }

    public void clear() {
        mCache.clear();
        mViewTypeMapCovert.clear();
        clearType();
    }

    /**
     * 注册covert 的圆桌
     */
    public void register(Class<?> clazz) {
        // Throws before anything is changed if the class has no RCCovert annotation.
        checkHasRCCovertAnnotation(clazz);
        RCCovert anno =clazz.getAnnotation(RCCovert.class);
        RCIMMessage.Type type = anno.type();
        boolean contains = mCache.containsKey(type);
        //检测是否已经注册过
        if (contains && mCache.get(type).hasCover(clazz)) {
            throw new IllegalArgumentException(clazz.getName() + " 重复注册");
        }
        // A new Node is created only the first time a type is seen; later classes for the same
        // type add their directions to the existing Node.
        Node item = contains ? mCache.get(type) : null;
       if (item == null) {
            item = new Node();
            mCache.put(type, item);
        }
        // Puts the type either in the normal set or in the extra-flag map, so a type registered
        // twice just writes the same entry again.
        initType(type);

        // Allocates view types before the body class is set; for a type with several
        // registrations, bodyClass ends up as the one from the last class registered.
        initAdapterNeed(clazz,anno,item);
        initBody(anno,item);

    }

    private void checkHasRCCovertAnnotation(Class<?> clazz) {
        RCCovert anno = clazz.getAnnotation(RCCovert.class);
        if (anno == null) {
            throw new IllegalArgumentException(clazz.getName() + "没有 RCCovert 注解");
        }
    }


    private void initType(RCIMMessage.Type type) {
        if (type == RCIMMessage.Type.TXT
                || type == RCIMMessage.Type.IMAGE
                || type == RCIMMessage.Type.VOICE) {
            normalType.add(type);
        } else {
            // The key is the type's extra-type string, which getExtraTypeByExtraFlag later reads
            // to map an incoming flag back to this type.
            mEnableExtraType.put(type.getExtraType(), type);
        }
    }

    public boolean isEnableExtraType(String extraFlag) {
        return mEnableExtraType.containsKey(extraFlag);
    }

    /**
     * Flags that were never registered resolve to UN_KNOW instead of null.
     */
    public RCIMMessage.Type getExtraTypeByExtraFlag(String extraFlag) {
        //转换成类型
        RCIMMessage.Type type = mEnableExtraType.get(extraFlag);
        if (type == null) {
            return RCIMMessage.Type.UN_KNOW;
        }
        return type;
    }

    private void clearType() {
        mEnableExtraType.clear();
        normalType.clear();
        clearAdapter();
    }


    /**
     * Template 的类型为  NORMAL 的需要有两个 adapterType
     */
    private void initAdapterNeed(Class<?> clazz ,RCCovert anno,Node item) {

        // The counter moves ahead by the number of declared directions. For example, with the
        // counter at 4, a NORMAL class declaring RECEIVE and SEND gets view types 4 and 5, and the
        // counter becomes 6.
        RCCovert.DirectEnable[] directEnables = anno.direct();
        item.addCovert(directEnables, clazz);
        if (directEnables.length == 0) {
            throw new IllegalArgumentException(clazz.getName() + "的direct()必须至少有一个");
        }
        insertAdapterTypeGroups(clazz,anno,mAdapterType, item);
        mAdapterType += directEnables.length;
    }


    /**
     * 同步在 adapter 中的类型
     */
    private void insertAdapterTypeGroups(Class<?> clazz,RCCovert anno, int start, Node item) {
        // The TreeSet removes repeated directions and sorts them in enum order, so first() below
        // gives the lowest declared direction.
        TreeSet<RCCovert.DirectEnable> directEnables
                = new TreeSet<>(Arrays.asList(anno.direct()));
        RCCovert.Template template = anno.template();
        // HIND and NOTIFICATION take exactly one slot, bound under the one direct declared.
        if (template == RCCovert.Template.HIND) { //hind 的类型
            if (directEnables.size() > 1) {
                throw new IllegalArgumentException(clazz.getName() + "Template类型为RCCovert.Template.HIND 的Direct只能是一个");
            }
            mAdapterTemple.put(start, AdapterTemplate.HIDE);
            item.bindRecyclerViewType(directEnables.first(), start);
            return;
        } else if (template == RCCovert.Template.NOTIFICATION) { //NOTIFICATION 的类型
            if (directEnables.size() > 1) {
                throw new IllegalArgumentException(clazz.getName() + "Template类型为RCCovert.Template.NOTIFICATION 的Direct只能是一个");
            }
            mAdapterTemple.put(start, AdapterTemplate.NOTIFICATION);
            item.bindRecyclerViewType(directEnables.first(), start);
            return;
        }

        // Slots are filled in the order RECEIVE, CENTER, SEND, and start moves up after each
        // filled slot. So RECEIVE takes start and SEND takes the next number, or start itself if
        // RECEIVE is absent. A CENTER direction gets a slot only when the template is CENTER.
        if (directEnables.contains(RCCovert.DirectEnable.RECEIVE)) { //收件
            if (template == RCCovert.Template.NORMAL) {
                mAdapterTemple.put(start, AdapterTemplate.NORMAL_RECEIVED_TYPE);
                item.bindRecyclerViewType(RCCovert.DirectEnable.RECEIVE, start ++);
            } else if (template == RCCovert.Template.NO_BG) {
                mAdapterTemple.put(start, AdapterTemplate.RECEIVE_NO_BG);
                item.bindRecyclerViewType(RCCovert.DirectEnable.RECEIVE, start ++);
            }
        }
        if (directEnables.contains(RCCovert.DirectEnable.CENTER)) { //中心
            if (template == RCCovert.Template.CENTER) {
                mAdapterTemple.put(start, AdapterTemplate.CENTER);
                item.bindRecyclerViewType(RCCovert.DirectEnable.CENTER, start ++);
            }
        }
        if (directEnables.contains(RCCovert.DirectEnable.SEND)) { //发件
            if (template == RCCovert.Template.NORMAL) {
                mAdapterTemple.put(start, AdapterTemplate.NORMAL_SEND_TYPE);
                // SEND is always the last slot filled, so start is not increased here.
                item.bindRecyclerViewType(RCCovert.DirectEnable.SEND, start);
            } else if (template == RCCovert.Template.NO_BG) {
                mAdapterTemple.put(start, AdapterTemplate.SEND_NO_BG);
                item.bindRecyclerViewType(RCCovert.DirectEnable.SEND, start);
            }
        }

    }

    private void clearAdapter() {
        mAdapterType = 0;
        mAdapterTemple.clear();
    }


    /**
     * Only the body class is stored; createBody instantiates it through its no-argument
     * constructor.
     */
    private void initBody(RCCovert anno,Node item) {
        item.bodyClass = anno.body();
    }


    /**
     * 创建 body 实例
     */
    public RCIMMessageBody createBody(RCIMMessage.Type type, String content) {
        LogUtil.e("covert","createBody::Type:" + type);

        // UN_KNOW is the only case where the raw content is passed into the body; registered types
        // get an empty instance.
        if (type == RCIMMessage.Type.UN_KNOW) {
            return new RCIMMessageUnKnowBody(content);
        }

        LogUtil.e("covert","mCache:" + JsonUtil.toJsonString(mCache));
        Node item = mCache.get(type);
        if (item != null) {
            try {
                LogUtil.e("covert","node:" + JsonUtil.toJsonString(item));
                return item.bodyClass.newInstance();
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
                LogUtil.e("covert","createBodyError:" + e.getMessage());
            }
        }
        // Reached when the type has no Node or its body class could not be instantiated, so the
        // caller always gets a body back.
        return new RCIMMessageUnKnowBody(content);
    }

    /**
     * 获取在  adapter 中的类型
     */

    public int getAdapterItemViewType(RCIMMessage message) {
        // A null message is resolved through the UN_KNOW Node, as is a message whose type was
        // never registered.
        if (message == null) {
            return mCache.get(RCIMMessage.Type.UN_KNOW).getViewTypeByMessage(null);
        }
        RCIMMessage.Type type = message.getType();
        Node item = mCache.get(type);
        if (item != null) {
            return item.getViewTypeByMessage(message);
        }
        return mCache.get(RCIMMessage.Type.UN_KNOW).getViewTypeByMessage(message);
    }

    /**
     * 根据 viewType 获取 covert
     */
    public RCIMMessageCovert<?, ?> getCovertByType(int type) {
       return mViewTypeMapCovert.get(type);
    }

    /**
     * An unassigned view type falls back to the CENTER layout.
     */
    public AdapterTemplate getAdapterTemplateByViewType(int viewType) {
        AdapterTemplate template = mAdapterTemple.get(viewType);
        if (template != null) {
            return template;
        }
        return AdapterTemplate.CENTER;
    }


    public enum AdapterTemplate {
        //普通收到消息
        NORMAL_RECEIVED_TYPE,
        //普通发送消息
        NORMAL_SEND_TYPE,
        //没有背景的收到消息
        RECEIVE_NO_BG,
        //没有背景的发送消息
        SEND_NO_BG,
        //中心的
        CENTER,
        //小提示
        NOTIFICATION,
        //隐藏
        HIDE
    }

    /**
     * 圆桌的一个事项
     */
    private class Node {
        /**
         * Set by every registration of this type, so the last one registered wins.
         */
        Class<? extends RCIMMessageBody> bodyClass;
        /**
         * Directions from all classes registered for this type, in registration order; its size
         * decides in getViewTypeByMessage whether the message direction is read.
         */
        List<RCCovert.DirectEnable> directs = new ArrayList<>();
        HashMap<RCCovert.DirectEnable, RCIMMessageCovert<? extends RCIMMessageBody, ?>> coverts
                = new HashMap<>();
        /**
         * 在 RecycleView 的adapter 中的类型
         */
        HashMap<RCCovert.DirectEnable, Integer> mAdapterViewTypeMap = new HashMap<>();

        /**
         * The new instance is stored under each declared direction. If construction fails, the
         * exception is only printed and no direction is recorded.
         */
        private void addCovert(RCCovert.DirectEnable[] directEnables, Class<?> clzz) {
            RCIMMessageCovert covert = null;
            try {
                covert =  (RCIMMessageCovert) clzz.newInstance();
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
            if (covert != null) {
                for (RCCovert.DirectEnable it : directEnables) {
                    directs.add(it);
                    coverts.put(it,covert);
                }
            }
        }



        /**
         * Binds both ways: direction to view type inside this Node, and view type to converter in
         * the manager, so the adapter can later go from the number back to the converter.
         */
        private void bindRecyclerViewType(RCCovert.DirectEnable type, int viewType) {
            //在adapter中的类型
            mAdapterViewTypeMap.put(type,viewType);
            //根据type 获取covert
            RCIMMessageCovert covert = coverts.get(type);
            //按 viewType 记录 covert
            CovertManager.this.mViewTypeMapCovert.put(viewType, covert);
        }


        /**
         * With exactly one direction, that direction's view type is used whatever way the message
         * goes. Otherwise a RECEIVE message takes the RECEIVE slot and every other direction takes
         * the SEND slot. requireNonNull throws if that slot was never bound.
         */
        private int getViewTypeByMessage(RCIMMessage message) {
            if (directs.size() == 1) {
                return Objects.requireNonNull(mAdapterViewTypeMap.get(directs.get(0)));
            }
            if (message.getDirect() == RCIMMessage.Direct.RECEIVE) {
                return Objects.requireNonNull(mAdapterViewTypeMap.get(RCCovert.DirectEnable.RECEIVE));
            }
            return Objects.requireNonNull(mAdapterViewTypeMap.get(RCCovert.DirectEnable.SEND));
        }

        private boolean hasCover(Class<?> clzz) {
          return false;
        }
    }

}

/*
 * Keeps an in-memory map of chat conversations keyed by the intercept conversation id, backed by
 * RCIMDb, and hands sending, listeners and read marking to an HXChatManagerImpl instance. Incoming
 * messages are added to their conversation, which is created through the database if it is
 * missing, and are then written to the database on RCIMDb's executor. loadAllConversation rebuilds
 * the map from the database and then asks the server for each id's real IM id and user profile,
 * which updateConnect applies to the cached conversations, the database and both user-info
 * managers.
 */
package com.ym.chat;

import android.text.TextUtils;

import com.ym.base.bean.RCOtherUserInfo;
import com.ym.base.http.BaseBean;
import com.ym.base.http.HttpCallback;
import com.ym.base.http.HttpClient;
import com.ym.base.http.RCResponse;
import com.ym.base.tools.CheckUtils;
import com.ym.base.tools.LogUtil;
import com.ym.chat.db.RCIMDb;
import com.ym.chat.hx.HXChatManagerImpl;
import com.ym.chat.message.RCIMMessage;
import com.ym.chat.message.RCIMMessageListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RCIMChatManager {

    /**
     * Keyed by the intercept id, not by the IM conversation id; updateConnect later sets the IM id
     * on each conversation.
     */
    private Map<String,RCIMConversation> cache = new HashMap<>();

    /**
     * 实现点击
     */
    private RCIMConversationClickListenerClient mClickListener
            = new RCIMConversationClickListenerClient();


    /**
     * 基类实现
     */
    private IRCChatManager base= new HXChatManagerImpl();

    /**
     * 添加消息并写库
     */
    public void addMessage(RCIMMessage message) {
        RCIMConversation conversation =
                cache.get(message.getInterceptConversationId());
        // If the database cannot create a conversation, the message is dropped: it is not added in
        // memory and not written.
        if (conversation == null) {
            conversation = createConversation(message.getInterceptConversationId()
                    ,message.conversationId());
            if (conversation == null) {
                return;
            }
            cache.put(message.getInterceptConversationId(), conversation);
        }
        conversation.addMessage(message);
        // The in-memory add happens first on the calling thread; the database insert runs later on
        // the executor and only logs the returned id.
        RCIMDb.EXECUTOR.execute(()->{
            LogUtil.e("insert id:", String.valueOf( RCIMDb.getInstance().insertMessageToDb(message)));
        });
    }

    /**
     * 添加多个消息
     */
    public synchronized void addMessages(List<RCIMMessage> messages) {
        // Messages whose conversation cannot be created are skipped in memory, but the whole list
        // is handed to the batch insert below.
        for (RCIMMessage message :messages) {
            String id = message.getInterceptConversationId();
            if (!cache.containsKey(id)) {
                RCIMConversation conversation
                        = createConversation(message.getInterceptConversationId(),message.conversationId());
                if (conversation == null) {
                    continue;
                }
                cache.put(id, conversation);
            }
            RCIMConversation conversation = cache.get(id);
            conversation.addMessage(message);
        }
        RCIMDb.EXECUTOR.execute(()-> RCIMDb.getInstance().insertMessagesToDb(messages));
    }

   public void sendMessage(RCIMMessage message) {
        base.sendMessage(message);
   }

   public void sendLocalMessage(RCIMMessage message) {
        base.sendLocalMessage(message);
   }

    /**
     * 添加 listener
     */
    public void addMessageListener(RCIMMessageListener listener) {
        base.addMessageListener(listener);
    }

    public void removeMessageListener(RCIMMessageListener listener) {
        base.removeMessageListener(listener);
    }

    /********************   未读 */
    public void markAllMsgAsRead(List<RCIMMessage> unreadMsgList) {
        base.markAllMessageRead(unreadMsgList);
    }

    /**
     * The local cache and the client's conversation cache are emptied before the database contents
     * are loaded, and the server sync is then started from the loaded ids.
     */
    public void loadAllConversation() {
        clear();
        this.cache.putAll(RCIMDb.getInstance().loadAllConversation());
        //异步更新数据
        asyncToId();
    }

    public void clear() {
        cache.clear();
        RCIMClient.getInstance().getConversationCache().clear();
    }

    public RCIMConversation getConversation(String id) {
      return cache.get(id);
    }

    /**
     * Conversations that have no last message are left out, so they are also not counted in
     * getAllUnRedCount.
     */
    public List<RCIMConversation> getAllConversation() {
        ArrayList<RCIMConversation> result = new ArrayList<>();
        for (String id : cache.keySet()) {
            RCIMConversation it = cache.get(id);
            if (it != null && it.getLastMessage() != null ) {
                result.add(cache.get(id));
            }
        }
        return result;
    }

    /**
     * Any exception while summing gives a total of 0 instead of a partial count.
     */
    public int getAllUnRedCount() {
        try {
            List<RCIMConversation> conversations = getAllConversation();
            int count = 0;
            for (RCIMConversation it : conversations) {
                count += it.getUnreadCount();
            }
            return count;
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Only drops the cached entry; clearConversation also calls clear on the conversation.
     */
    public void removeConversation(String interceptId) {
       cache.remove(interceptId);
    }

    private RCIMConversation createConversation(String interceptId, String conversationId) {
        return  RCIMDb.getInstance().createConversation(interceptId,conversationId,RCIMConversation.Type.CHAT);
    }

    private void asyncToId() {
        // Copies the keys so the id list is fixed when the request is sent; for cached ids a and
        // b, the request sends "a,b" in whatever order the set iterates.
        Set<String> idSet = new HashSet<>(cache.keySet());
        if (CheckUtils.isEmpty(idSet)) {
            return;
        }
        String ids = TextUtils.join(",", idSet);
        HttpClient.create(ChatApiServer.class)
                .getToId(ids).enqueue(new HttpCallback<List<RCOtherUserInfo>>() {
            @Override
            public void onSuccess(BaseBean<List<RCOtherUserInfo>> response, RCResponse networkResponse) {
                updateConnect(response.getData());
            }
        });
    }


    public void clearConversation(String interceptId) {
        RCIMConversation c = cache.get(interceptId);
        if (c != null) {
            cache.remove(interceptId);
          c.clear();
        }
    }

    public void setClickListener(RCIMConversationClickListener listener) {
        mClickListener.setBase(listener);
    }

    public RCIMConversationClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Synchronized on the manager, like addMessages, so applying a server response cannot
     * interleave with a batch add.
     */
    private synchronized void updateConnect(List<RCOtherUserInfo> data) {
        List<RCIMConversation> updatedConversations = new ArrayList<>();
        List<RCIMUserInfo> userInfos = new ArrayList<>();
       for (RCOtherUserInfo it : data) {
           String interceptId = it.getUser_id();
           // Uses im_id, with user_id passed to CheckUtils.emptyDef as the default.
           String conversationId = CheckUtils.emptyDef(it.getIm_id(), interceptId);
           RCIMConversation c = cache.get(interceptId);
           // Users returned for ids that are no longer cached are skipped and get no user-info
           // entry.
           if (c == null) {
               continue;
           }
           c.setConversationId(conversationId);
           updatedConversations.add(c);

           RCIMUserInfo info = new RCIMUserInfo();
           info.setId(interceptId);
           info.setName(it.getUser_name());
           info.setAvatar(it.getUser_photo());
           userInfos.add(info);

       }
        // The changed conversations are saved on the executor, while both user-info managers are
        // updated right away on the current thread.
        RCIMDb.EXECUTOR.execute(()-> RCIMDb.getInstance().updateRealConversations(updatedConversations));
        RCIMUserInfoManager.getInstance().updateUserInfo(userInfos);
        RCIMUserInfoManagerV2.Companion.get().updateUserInfo(data);

    }

    /**
     * The success callback is empty; the result is neither read nor returned to the caller.
     */
    public void receiveCoupon(String id) {
        HttpClient.create(ChatApiServer.class)
                .receiveCoupon(id)
                .enqueue(new HttpCallback<String>() {
                    @Override
                    public void onSuccess(BaseBean<String> response, RCResponse networkResponse) {
                    }
                });
    }
}

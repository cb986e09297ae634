/*
 * Runs the app-wide setup that may only happen after the privacy agreement. init stores the choice
 * in hasAgreedPrivacy and, when it is true, creates and registers wxapi, then sets up chat, then
 * PrivateService unless the device brand is "google". Chat setup logs in to IM, loads stored
 * conversations for a known user, installs a provider that fetches user profiles over HTTP,
 * follows login and logout, and routes avatar clicks to a user-detail screen. All state is static
 * and shared across the process, and wxapi stays null until init(true) has run.
 */
package com.tordatec;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.aliyun.private_service.PrivateService;
import com.hyphenate.easeui.ChatControlCenter;
import com.reyun.tracking.sdk.Tracking;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ym.base.BaseControlCenter;
import com.ym.base.bean.RCLogin;
import com.ym.base.bean.RCUserDetail;
import com.ym.base.http.BaseBean;
import com.ym.base.http.HttpCallback;
import com.ym.base.http.RCResponse;
import com.ym.base.http.RCResponseErrorInfo;
import com.ym.base.tools.DeviceUtil;
import com.ym.base.tools.FileUtil;
import com.ym.base.tools.LogUtil;
import com.ym.base.user.RCUserClient;
import com.ym.base.user.RCUserInfo;
import com.ym.base.user.SimpleUserLoginStateLifecycle;
import com.ym.chat.CovertManager;
import com.ym.chat.RCIMClient;
import com.ym.chat.RCIMConversation;
import com.ym.chat.RCIMConversationClickListener;
import com.ym.chat.RCIMUserInfoManager;
import com.ym.chat.db.RCIMDb;
import com.ym.chat.message.RCIMMessage;
import com.tordatec.tools.IMUtil;
import com.tordatec.tools.RCAppRouter;
import com.tordatec.tools.ThirdMonitorController;

import java.io.File;

/**
 * @Description: 懒加载
 */
public class LazyInit {

    public static IWXAPI wxapi;
    public static boolean hasAgreedPrivacy = false;

    /**
     * A false argument still records the flag but leaves every SDK uninitialised.
     */
    public static void init(boolean agreePrivacy){
        LogUtil.d("LazyInit","init agreePrivacy="+agreePrivacy);
        hasAgreedPrivacy = agreePrivacy;
        if(!agreePrivacy){
            return;
        }
        initWechat(BaseControlCenter.getContext());
        initChat();
        // The brand comparison is exact and case-sensitive, so only a brand of exactly "google"
        // skips the player service.
        if(!"google".equals(DeviceUtil.getBrand())) {
            initALiVideoPlayer(BaseControlCenter.getContext());
        }
    }


    private static void initWechat(Context context){
        // The same app id is used to create the API and to register it, so wxapi is ready to use
        // once init returns.
        wxapi = WXAPIFactory.createWXAPI(context,"WECHAT_APP_ID_PLACEHOLDER",true);
        wxapi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
    }

    private static void initALiVideoPlayer(Context context){
        try {
            final String security = "encrypt/encryptedApp02.dat";
            // The secure data file is copied from assets to an rcat folder on external storage
            // only when it is not already there; later runs reuse that copy, and its absolute path
            // is what PrivateService.initService receives.
            final File securityFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/rcat/encryptedApp02.dat");
            if (!securityFile.exists()) {
                FileUtil.getInstance(context).copyAssetsFile(security, securityFile.getAbsolutePath());
            }
            PrivateService.initService(context, securityFile.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void initTracking(){
        ThirdMonitorController.init();
        Tracking.setDebugMode(false);
        Tracking.getAppId();
        ThirdMonitorController.initTrackingIO();

        RCUserClient.registerUserStateChangeObserver(new SimpleUserLoginStateLifecycle(){
            @Override
            public void loginSuccess(RCLogin user) {
                super.loginSuccess(user);
                if(user.getIs_new_user() == 1){
                    ThirdMonitorController.onRegister(user.getUser_id());
                }
                ThirdMonitorController.onLogin(user.getUser_id());
            }
        });
    }

    private static void initChat(){
        ChatControlCenter.init(BaseControlCenter.getContext(),false);
        CovertManager.getInstance().init();
        IMUtil.login();
        String userId = RCUserClient.getUserId();
        // An empty userId means no logged-in user, so the local database is not switched and no
        // conversations are loaded.
        if(!TextUtils.isEmpty(userId)){
            RCIMDb.getInstance().resetUser(userId);
            RCIMClient.getInstance().chatManager().loadAllConversation();
        }

        //异步userInfo
        RCIMClient.getInstance().userInfoManager().setProvider(new RCIMUserInfoManager.RCIMUserInfoProvider() {
            @Override
            public void asyncUserInfo(String userId) {
                asyncIMUserInfo(userId);
            }
        });

        // This observer covers logins after startup by logging IM in with the new RCLogin, and on
        // logout it clears the cached conversations before logging IM out.
        RCUserClient.registerUserStateChangeObserver(new SimpleUserLoginStateLifecycle(){
            @Override
            public void loginSuccess(RCLogin user) {
                IMUtil.login(user);
            }

            @Override
            public void logout() {
                RCIMClient.getInstance().chatManager().clear();
                IMUtil.loginOut();
            }
        });

        //会话列表头像点击事件
        RCIMClient.getInstance().chatManager().setClickListener(new RCIMConversationClickListener() {
            @Override
            public void onConversationListAvatarClick(RCIMConversation conversation) {
                String hookConversationId = conversation.getHookConversationId();
                // A hook id, when present, names the user to show; otherwise the conversation id
                // is used as the user id, so an empty hook id and conversation "42" open user 42.
                String userId = TextUtils.isEmpty(hookConversationId)?conversation.conversationId():hookConversationId;
                RCAppRouter.toOtherUserDetail(BaseControlCenter.getContext(),RCIMClient.getInstance().userInfoManagerV2().getBaseUserInfo(userId));
            }

            @Override
            public void onChatAvatarClick(RCIMMessage message, RCIMConversation conversation) {
                // For a message this user sent, the avatar is their own, so the current user's id
                // is used; for received messages the id comes from getInterceptConversationId.
                String userId = message.getDirect() == RCIMMessage.Direct.SEND?RCUserClient.getUserInfo().getUser_id():message.getInterceptConversationId();
                RCAppRouter.toOtherUserDetail(BaseControlCenter.getContext(),RCIMClient.getInstance().userInfoManagerV2().getBaseUserInfo(userId));
            }
        });

        RCIMClient.getInstance().userInfoManagerV2().init();
    }

    private static void asyncIMUserInfo(final String userId){
        RCUserClient.asyncImUserInfo(userId, new HttpCallback<RCUserDetail>() {
            @Override
            public void onSuccess(BaseBean<RCUserDetail> baseBean, RCResponse response) {
                RCUserInfo userInfo = baseBean.getData().obtainUserInfo();
                if(userInfo!=null){
                    // The manager is keyed by the id as a string, and a null userInfo updates
                    // nothing.
                    RCIMClient.getInstance().userInfoManager().updateUserInfo(String.valueOf(userInfo.getUser_id()),userInfo.getUser_photo(),userInfo.getUser_name());
                }
            }

            @Override
            public void onFail(RCResponseErrorInfo errorInfo) {
                super.onFail(errorInfo);
                // userId is final so this callback can report which request failed.
                RCIMClient.getInstance().userInfoManager().dispatchFail(userId);
            }
        });
    }
}

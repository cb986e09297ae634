package com.tordatec.tools;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.ym.base.bean.RCLogin;
import com.ym.base.tools.LogUtil;
import com.ym.base.user.RCUserClient;
import com.ym.base.user.RCUserInfo;
import com.ym.chat.RCIMClient;
import com.ym.chat.db.RCIMDb;

/**
 * Hyphenate IM sign-in. The IM account is the user's im_id (the user id when it has none), the
 * password its token.
 */
public class IMUtil {

    /**
     * Signs the stored user in, if there is one.
     */
    public static void login() {
        RCUserInfo user = RCUserClient.getUserInfo();
        if (user instanceof RCLogin) {
            signIn((RCLogin) user);
        }
    }

    /**
     * A user signed in: their chat database and conversations are loaded, then the IM side signs in,
     * so messages waiting for them land in their own database.
     */
    public static void login(RCLogin user) {
        RCIMDb.getInstance().resetUser(user.getUser_id());
        RCIMClient.getInstance().chatManager().loadAllConversation();
        signIn(user);
    }

    public static void loginOut() {
        EMClient.getInstance().logout(true);
    }

    private static void signIn(RCLogin user) {
        String account = TextUtils.isEmpty(user.getIm_id()) ? user.getUser_id() : user.getIm_id();
        EMClient.getInstance().login(account, user.getToken(), new EMCallBack() {
            @Override
            public void onSuccess() {
                LogUtil.d("IMUtil", "login " + account);
            }

            @Override
            public void onError(int code, String error) {
                LogUtil.e("IMUtil", "login " + account + " failed: " + code + " " + error);
            }
        });
    }
}

/*
 * Wraps JPush consent and startup. setAuth passes the consent flag, and init starts push through
 * PushManager, then the verification SDK. If the device passes the verification check, init also
 * requests a one-key-login pre-login and stores the result code, which enableJPushLoginCode reads
 * later.
 */
package com.ym.base.compliance;

import android.content.Context;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.RequestCallback;

import com.ym.base.push.PushManager;
import com.ym.base.tools.LogUtil;

public class JPushComplianceApi {

    /**
     * 极光认证登录初始化结束后返回码，7000 代表可以进行一键登录
     */
    private static int enableJPushLoginCode;

    /**
     * 设置 JPush 合规接口
     *
     * @param isAuth true 代表用户已经授权（同意协议），false 代表用户拒绝协议
     */
    public static void setAuth(Context context, boolean isAuth) {
        JCollectionAuth.setAuth(context, isAuth);
    }

    public static void init(Context context) {
        PushManager.init();
        JVerificationInterface.setDebugMode(false);
        JVerificationInterface.init(context, new RequestCallback<String>() {
            @Override
            public void onResult(int code, String result) {
                // The verification init result is only logged and is not stored.
                LogUtil.e("JPushComplianceApi", "code = " + code + " msg = " + result);
            }
        });
        if (JVerificationInterface.checkVerifyEnable(context)) {
            // Pre-login waits up to 5000 ms. Until its callback runs, the stored code is 0, and it
            // is never set if checkVerifyEnable returns false.
            JVerificationInterface.preLogin(context, 5000, (code, msg) -> {
                if (code == 7000) { // 代表可以进行一键登录
                    enableJPushLoginCode = code;
                } else {
                    enableJPushLoginCode = code;
                }
            });
        }
    }

    /**
     * 获取极光认证登录返回码
     */
    public static int enableJPushLoginCode() {
        // Callers compare this value against 7000 to decide whether one-key login is available.
        return enableJPushLoginCode;
    }
}

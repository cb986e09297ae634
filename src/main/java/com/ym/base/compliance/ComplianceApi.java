/*
 * Coordinates third-party SDK startup around privacy consent. init reads the stored consent flag
 * at launch; on every run it hands JPush and AMap their consent state, but it starts Bugly and
 * JPush only when consent is recorded. agreePrivacy sets the static flag and starts JPush, Umeng
 * and Bugly directly. Each method catches every Exception, so a failing SDK skips the remaining
 * steps of that method without reaching the caller.
 */
package com.ym.base.compliance;

import android.content.Context;

import com.ym.base.CommonConstant;
import com.ym.base.tools.LogUtil;
import com.ym.base.tools.sp.SPManager;
import com.ym.base.user.RCUserClient;
import com.ym.base.user.RCUserInfo;

public class ComplianceApi {

    /**
     * 用户是否同意协议标识
     */
    public static boolean hasAgreedPrivacy = false;

    /**
     * 初始化常规三方sdk
     */
    public static void init(Context application) {
        try {
            // The default of false means a fresh install is treated as not agreed.
            boolean agreePrivacy = SPManager.Companion.get("common").getBoolean(CommonConstant.IS_AGREED_PROTOCOL, false);
            LogUtil.e("ComplianceApi", "agreePrivacy = " + agreePrivacy);
            hasAgreedPrivacy = agreePrivacy;
            if (hasAgreedPrivacy) {
                RCUserInfo userInfo = RCUserClient.getUserInfo();
                BuglyCompliance.init(application,userInfo);
            }
            JPushComplianceApi.setAuth(application, agreePrivacy);
            if (hasAgreedPrivacy) {
                JPushComplianceApi.init(application);
            }
            // The "shown" flags are always passed as true, whatever the user chose.
            AMapComplianceAPI.updatePrivacyShow(application, true, true);
            AMapComplianceAPI.updatePrivacyAgree(application, agreePrivacy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Umeng is started separately; UmengComplianceAPI checks stored consent itself before it fully
     * initialises.
     */
    public static void initUmeng(Context application) {
        try {
            UmengComplianceAPI.init(application);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户同意协议，初始化各三方 sdk
     */
    public static void agreePrivacy(Context application) {
        try {
            LogUtil.e("ComplianceApi", "agreePrivacy ");
            // This does not write IS_AGREED_PROTOCOL. UmengComplianceAPI.init reads that
            // preference, so the caller must store consent before calling here, or Umeng stays
            // pre-initialised only.
            hasAgreedPrivacy = true;
            // Collection authorisation is set before JPushComplianceApi.init so JPush starts with
            // consent already granted.
            JPushComplianceApi.setAuth(application, true);
            JPushComplianceApi.init(application);
            UmengComplianceAPI.init(application);
            AMapComplianceAPI.updatePrivacyAgree(application, true);
            RCUserInfo userInfo = RCUserClient.getUserInfo();
            BuglyCompliance.init(application,userInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户不同意协议
     */
    public static void disagreePrivacy(Context application) {
    }
}

/*
 * Sets up Umeng analytics and sharing under privacy rules. Every call pre-initialises with the
 * AppKey from the manifest and submits the consent flag read from "common" preferences. Full init,
 * WeChat/Weibo/QQ share configuration and manual page tracking follow only when consent is stored.
 * Because consent is read from preferences rather than passed in, the stored flag decides the
 * outcome.
 */
package com.ym.base.compliance;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.ym.base.CommonConstant;
import com.ym.base.tools.sp.SPManager;

public class UmengComplianceAPI {

    private static volatile boolean isInitialized = false;

    /**
     * 合规调用：预初始化 Umeng SDK
     * 获取 Umeng 「 UMENG_APPKEY_VALUE 」相关数据
     *
     * @param context application context
     */
    public static void init(Context context) {
        // 关闭调试日志
        UMConfigure.setLogEnabled(false);
        // 预初始化，AppKey 从 Manifest 的 UMENG_APPKEY_VALUE 读取，渠道名为 “umeng”
        UMConfigure.preInit(context, getManifestPlaceHolder(context, "UMENG_APPKEY_VALUE"), "umeng");
        // Consent is taken from preferences, not from ComplianceApi.hasAgreedPrivacy, so this
        // depends on the stored value being written first.
        boolean hasAgreed = SPManager.Companion.get("common").getBoolean(CommonConstant.IS_AGREED_PROTOCOL, false);
        // 提交隐私授权结果，hasAgreed 需要保证用户同意隐私政策授权才传 true，否则传 false
        UMConfigure.submitPolicyGrantResult(context, hasAgreed);
        // Without consent, only preInit and the false grant result have run, and none of the share
        // platforms are configured.
        if (hasAgreed) {
            // SDK 初始化, 如果调用了预初始化接口 preInit，该接口级别增强，不会重复初始化SDK
            UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, null);
            // 微信
            PlatformConfig.setWeixin(CommonConstant.WX_APP_ID, "YOUR_WX_APP_SECRET");
            // All three share platforms are given the same FileProvider authority string.
            PlatformConfig.setWXFileProvider("com.tordatec.fileprovider");
            // 新浪微博
            PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "http://sns.whalecloud.com");
            PlatformConfig.setSinaFileProvider("com.tordatec.fileprovider");
            // QQ
            PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
            PlatformConfig.setQQFileProvider("com.tordatec.fileprovider");
            UMConfigure.setProcessEvent(true);
            // 手动页面采集模式
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        }
    }

    /**
     * 获取 Manifest 中某个 key 对应的 value
     */
    private static String getManifestPlaceHolder(Context context, String key) {
        // The method returns "" when the package lookup throws NameNotFoundException, and returns
        // null from getString when the meta-data lacks the key.
        String value = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            value = bundle.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

}

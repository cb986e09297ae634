/*
 * Sets up Bugly crash reporting after privacy consent. It fixes the user ID, channel, version,
 * package name and report delay up front, and registers a callback that builds key-value data at
 * crash time. ComplianceApi calls init only on the paths where consent is known to be given.
 */
package com.ym.base.compliance;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;
import com.ym.base.CommonConstant;
import com.ym.base.tools.AppUtil;
import com.ym.base.tools.DeviceUtil;
import com.ym.base.user.RCUserClient;
import com.ym.base.user.RCUserInfo;

import java.util.LinkedHashMap;
import java.util.Map;

public class BuglyCompliance {

    public static void init(Context context, RCUserInfo userInfo) {
        // A null user or an empty ID leaves the crash user ID unset instead of clearing it.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUser_id())) {
            CrashReport.setUserId(userInfo.getUser_id());
        }
        CrashReport.setIsDevelopmentDevice(context, false);
        // 自定义策略
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // The channel comes from the manifest meta-data key UMENG_CHANNEL, the same source the
        // crash callback reads.
        strategy.setAppChannel(AppUtil.getAppMetaData(context, "UMENG_CHANNEL"));  //设置渠道
        strategy.setAppVersion(DeviceUtil.getVersionName());      //App的版本
        strategy.setAppPackageName("com.tordatec");  //App的包名
        // Reporting is delayed by 20000 ms, that is 20 seconds after startup.
        strategy.setAppReportDelay(20000);   //设置SDK处理延时，毫秒
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                // LinkedHashMap keeps the keys in insertion order: device ID, then channel, then
                // user ID. Empty values are left out rather than sent blank.
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                String deviceId = DeviceUtil.getUniqueId();
                if (!TextUtils.isEmpty(deviceId)) {
                    map.put(CommonConstant.PREFS_DEVICE_ID, deviceId); // 设备ID
                }
                String channel = AppUtil.getAppMetaData(context, "UMENG_CHANNEL");
                if (!TextUtils.isEmpty(channel)) {
                    map.put("channle", channel); // 渠道
                }
                // The user is read again when the crash happens, so a login that occurs after init
                // is still reported here even though setUserId ran earlier.
                RCUserInfo user = RCUserClient.getUserInfo();
                if (user != null && !TextUtils.isEmpty(user.getUser_id())) {
                    map.put(CommonConstant.USER_ID, user.getUser_id());
                }
                return map;
            }

            @Override
            public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
                // No extra binary data is attached to crash reports.
                return null;
            }
        });
        CrashReport.initCrashReport(context, getBuglyAppid(), true, strategy);
    }

    /**
     * Bugly 应用 ID
     */
    public static String getBuglyAppid() {
        return "YOUR_BUGLY_APP_ID";
    }


}

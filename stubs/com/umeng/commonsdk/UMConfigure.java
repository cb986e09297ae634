// Stand-in for Umeng's com.umeng.commonsdk.UMConfigure (com.umeng.umsdk:common): the served 9.8.9
// classes lack stack map frames and throw VerifyError on a JVM, so under Robolectric. Pre-init keeps
// the key; full init happens only once the policy grant is true, and then releases the events that
// MobclickAgent held.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean sLogEnabled;
    private static boolean sProcessEvent;
    private static String sAppKey;
    private static String sChannel;
    private static boolean sPolicyGranted;
    private static boolean sInitialized;

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }

    public static void preInit(Context context, String appKey, String channel) {
        sAppKey = appKey;
        sChannel = channel;
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        sPolicyGranted = granted;
    }

    /**
     * Ignored until the policy grant is true or without a pre-init key; repeated calls do nothing.
     */
    public static void init(Context context, int deviceType, String pushSecret) {
        if (sInitialized || !sPolicyGranted || sAppKey == null) return;
        sInitialized = true;
        MobclickAgent.flush();
    }

    public static boolean isInit() {
        return sInitialized;
    }

    public static void setProcessEvent(boolean processEvent) {
        sProcessEvent = processEvent;
    }
}

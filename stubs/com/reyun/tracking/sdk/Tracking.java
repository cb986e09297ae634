// Stand-in for Reyun's TrackingIO SDK (com.reyun.tracking.sdk.Tracking): keeps the app key,
// channel and the reported account events.
package com.reyun.tracking.sdk;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class Tracking {

    private static boolean sDebug;
    private static String sAppKey;
    private static String sChannelId;
    private static final List<String> EVENTS = new ArrayList<>();

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void initWithKeyAndChannelId(Application application, String appKey, String channelId) {
        sAppKey = appKey;
        sChannelId = channelId;
    }

    /** The app key given to initWithKeyAndChannelId, or null before it. */
    public static String getAppId() {
        return sAppKey;
    }

    public static synchronized void setRegisterWithAccountID(String accountId) {
        EVENTS.add("register:" + accountId);
    }

    public static synchronized void setLoginSuccessBusiness(String accountId) {
        EVENTS.add("login:" + accountId);
    }
}

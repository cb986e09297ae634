/*
 * Wraps the TrackingIO SDK. init reads the install channel from the manifest meta-data,
 * initTrackingIO starts the SDK with the app key and that channel, and onRegister and onLogin
 * report account events.
 */
package com.tordatec.tools;

import android.app.Application;

import com.reyun.tracking.sdk.Tracking;
import com.ym.base.BaseControlCenter;
import com.ym.base.tools.AppUtil;

/**
 * Third-party install/ad monitoring (Reyun TrackingIO): start-up, register and login events.
 */
public class ThirdMonitorController {

    private static final String TRACKING_APP_KEY = "TRACKING_APP_KEY_PLACEHOLDER";
    /**
     * Null until init runs, and initTrackingIO passes it as is, so init has to come first.
     */
    private static String sChannel;

    public static void init() {
        sChannel = AppUtil.getAppMetaData(BaseControlCenter.getContext(), "UMENG_CHANNEL");
    }

    public static void initTrackingIO() {
        Tracking.initWithKeyAndChannelId((Application) BaseControlCenter.getContext().getApplicationContext(), TRACKING_APP_KEY, sChannel);
    }

    public static void onRegister(String userId) {
        Tracking.setRegisterWithAccountID(userId);
    }

    public static void onLogin(String userId) {
        Tracking.setLoginSuccessBusiness(userId);
    }
}

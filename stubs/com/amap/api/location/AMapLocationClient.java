// Stand-in for AMap location's com.amap.api.location.AMapLocationClient (the served 11.1.001 dies
// on a missing class and carries only Arm native code). Location is the device's: a fix is handed
// on from Android's LocationManager. As the real client, it cannot be made before the privacy
// policy was shown and agreed to.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static boolean sPrivacyShown;
    private static boolean sPrivacyAgreed;

    private final Context context;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) throws Exception {
        synchronized (AMapLocationClient.class) {
            if (!sPrivacyShown || !sPrivacyAgreed) {
                throw new Exception("privacy policy not shown or not agreed");
            }
        }
        this.context = context.getApplicationContext();
    }

    public static synchronized void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        sPrivacyShown = isContains && isShow;
    }

    public static synchronized void updatePrivacyAgree(Context context, boolean isAgree) {
        sPrivacyAgreed = isAgree;
    }

    /** The stand-in answers one fix a start, the only mode the app asks for. */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread with the newest last known fix, or an error when there is none. */
    public void startLocation() {
        AMapLocation result;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location newest = null;
            for (String provider : manager.getProviders(true)) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) newest = fix;
            }
            result = newest != null ? new AMapLocation(newest)
                    : new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "no location fix");
        } catch (SecurityException e) {
            result = new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, e.getMessage());
        }
        AMapLocation answer = result;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onLocationChanged(answer);
        });
    }

    public void onDestroy() {
        listener = null;
    }
}

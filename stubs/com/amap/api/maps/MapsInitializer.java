// Stand-in for AMap 3D map's com.amap.api.maps.MapsInitializer (the served 3dmap 8.0.0 lacks the
// privacy calls): keeps the privacy flags the map module was given.
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {

    private static boolean sPrivacyContains;
    private static boolean sPrivacyShow;
    private static boolean sPrivacyAgree;

    public static synchronized void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        sPrivacyContains = isContains;
        sPrivacyShow = isShow;
    }

    public static synchronized void updatePrivacyAgree(Context context, boolean isAgree) {
        sPrivacyAgree = isAgree;
    }
}

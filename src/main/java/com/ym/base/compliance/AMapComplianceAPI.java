/*
 * Forwards privacy state to the AMap maps, search-service and location components. Each method
 * makes the same call, with the same arguments, to all three, so the components stay in step.
 */
package com.ym.base.compliance;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;

public class AMapComplianceAPI {

    /**
     * 用于影响 SDK 中行为的合规接口调用，该接口需要在调用 SDK 任何功能前执行
     */
    public static void updatePrivacyShow(Context context, boolean hasContains, boolean hasShow) {
        MapsInitializer.updatePrivacyShow(context, hasContains, hasShow);
        ServiceSettings.updatePrivacyShow(context, hasContains, hasShow);
        AMapLocationClient.updatePrivacyShow(context, hasContains, hasShow);
    }

    /**
     * ComplianceApi passes the stored consent flag at startup and passes true once the user
     * agrees.
     */
    public static void updatePrivacyAgree(Context context, boolean hasAgree) {
        MapsInitializer.updatePrivacyAgree(context, hasAgree);
        ServiceSettings.updatePrivacyAgree(context, hasAgree);
        AMapLocationClient.updatePrivacyAgree(context, hasAgree);
    }
}

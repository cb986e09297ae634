package com.tordatec;

import android.app.Application;

import com.ym.base.BaseControlCenter;
import com.ym.base.compliance.ComplianceApi;

/**
 * Starts the base layer, the consent gate and whatever the stored consent allows.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        BaseControlCenter.init(this, false);
        ComplianceApi.init(this);
        ComplianceApi.initUmeng(this);
        // ComplianceApi.init has read the stored consent.
        LazyInit.init(ComplianceApi.hasAgreedPrivacy);
    }
}

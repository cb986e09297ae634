// Stand-in for AMap location's com.amap.api.location.AMapLocationClientOption: the client stand-in
// answers one fix a start and no address, so the two settings the app makes change nothing.
package com.amap.api.location;

public class AMapLocationClientOption {

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        return this;
    }
}

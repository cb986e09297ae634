package com.ym.base.tools;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ym.base.BaseControlCenter;

public class LocationUtil {

    /**
     * True when a location permission is granted and the device's location service is on.
     */
    public static boolean enableLocation(Context context) {
        boolean granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return granted && manager != null && LocationManagerCompat.isLocationEnabled(manager);
    }

    /**
     * One AMap location fix; the result goes to callback (may be null) and the client is then
     * released. A client that cannot start is logged and dropped.
     */
    public static void startLocationOnceCallback(AMapLocationListener callback) {
        try {
            AMapLocationClient client = new AMapLocationClient(BaseControlCenter.getContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            client.setLocationOption(option);
            client.setLocationListener(location -> {
                LogUtil.d("LocationUtil", "location: " + location);
                if (callback != null) callback.onLocationChanged(location);
                client.onDestroy();
            });
            client.startLocation();
        } catch (Exception e) {
            LogUtil.e("LocationUtil", "start failed: " + e.getMessage());
        }
    }
}

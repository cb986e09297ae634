// Stand-in for Umeng's com.umeng.commonsdk.statistics.common.DeviceConfig (com.umeng.umsdk:common;
// see UMConfigure). The general device id is a random id kept in the SDK's own preferences file.
package com.umeng.commonsdk.statistics.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.UUID;

public class DeviceConfig {

    public static synchronized String getDeviceIdForGeneral(Context context) {
        SharedPreferences sp = context.getSharedPreferences("umeng_device_config", Context.MODE_PRIVATE);
        String id = sp.getString("general_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("general_id", id).commit();
        }
        return id;
    }

    /**
     * The Wi-Fi MAC as the system reports it (since Android 6 a fixed placeholder), or null
     * without Wi-Fi.
     */
    public static String getMac(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        return info == null ? null : info.getMacAddress();
    }
}

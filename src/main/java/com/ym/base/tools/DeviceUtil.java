package com.ym.base.tools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.ym.base.BaseControlCenter;
import com.ym.base.CommonConstant;
import com.ym.base.tools.sp.SPManager;

import java.util.UUID;

public class DeviceUtil {

    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * versionName of this app, or "" when the package cannot be read.
     */
    public static String getVersionName() {
        Context context = BaseControlCenter.getContext();
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }

    /**
     * The random install id kept in SP "base" under device_id (the one DeviceIdUtils saves);
     * created there when still missing. No hardware identifier is read.
     */
    public static synchronized String getUniqueId() {
        String id = SPManager.Companion.get("base").getString(CommonConstant.PREFS_DEVICE_ID, "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            SPManager.Companion.get("base").editor().putString(CommonConstant.PREFS_DEVICE_ID, id).commit();
        }
        return id;
    }
}

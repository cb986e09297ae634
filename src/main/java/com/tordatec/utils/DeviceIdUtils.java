package com.tordatec.utils;

import com.ym.base.tools.DeviceUtil;

public class DeviceIdUtils {

    /**
     * Makes sure the install id is stored (SP "base", "device_id"); DeviceUtil creates a random
     * one when missing. It runs before privacy consent, so no hardware identifier is read.
     */
    public static void saveIds() {
        DeviceUtil.getUniqueId();
    }
}

// Stand-in for Aliyun's PrivateService (the player SDK's security-file init): checks and keeps the
// security file the app hands over.
package com.aliyun.private_service;

import android.content.Context;

import java.io.File;

public class PrivateService {

    private static String sSecurityFile;

    /**
     * @throws IllegalArgumentException when the file is missing or empty
     */
    public static void initService(Context context, String securityFilePath) {
        File file = new File(securityFilePath);
        if (!file.isFile() || file.length() == 0) {
            throw new IllegalArgumentException("security file missing or empty: " + securityFilePath);
        }
        sSecurityFile = file.getAbsolutePath();
    }
}

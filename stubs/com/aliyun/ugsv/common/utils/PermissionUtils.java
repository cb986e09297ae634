// Stand-in for com.aliyun.ugsv.common.utils.PermissionUtils (Aliyun AUI common): checks and
// requests real Android permissions.
package com.aliyun.ugsv.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class PermissionUtils {
  /** Media read permissions from Android 13 on, external storage before. */
  public static final String[] PERMISSION_STORAGE = Build.VERSION.SDK_INT >= 33
      ? new String[] {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
      : new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

  public static boolean checkPermissionsGroup(Context context, String[] permissions) {
    for (String permission : permissions) {
      if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return false;
    }
    return true;
  }

  public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
    activity.requestPermissions(permissions, requestCode);
  }
}

// Stand-in for com.aliyun.ugsv.common.utils.upgrade.AutoUpgradeClient (Aliyun AUI common): a
// dialog naming the new version's url; "立即更新" opens it.
package com.aliyun.ugsv.common.utils.upgrade;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

public class AutoUpgradeClient {
  public static void show(Activity activity, String url) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity)
        .setTitle("发现新版本")
        .setMessage(url)
        .setNegativeButton("以后再说", null);
    if (url != null) {
      builder.setPositiveButton("立即更新",
          (d, w) -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
    }
    builder.show();
  }
}

// Stand-in for com.aliyun.svideo.recorder.AUIVideoRecorderEntrance (Aliyun AUI recorder entrance).
package com.aliyun.svideo.recorder;

import android.app.Activity;
import android.content.Intent;

public class AUIVideoRecorderEntrance {
  public static void startRecord(Activity activity) {
    activity.startActivity(new Intent(activity, AUIVideoRecorderActivity.class));
  }
}

// Stand-in for the Aliyun AUI recorder screen. The short-video SDK records nothing unregistered, and
// it is never registered here (no licence comes with this code: AlivcSdkCore.register answers
// false), so the screen says so and reports no output path.
package com.aliyun.svideo.recorder;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class AUIVideoRecorderActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView text = new TextView(this);
    text.setText("短视频 SDK 未授权，无法录制");
    setContentView(text);
  }
}

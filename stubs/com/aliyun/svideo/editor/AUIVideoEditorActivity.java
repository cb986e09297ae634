// Stand-in for the Aliyun AUI editor screen: lists the chosen media. The short-video SDK edits
// nothing unregistered, and it is never registered here (no licence comes with this code:
// AlivcSdkCore.register answers false), so the screen says so and reports no output path.
package com.aliyun.svideo.editor;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class AUIVideoEditorActivity extends Activity {
  public static final String EXTRA_PATHS = "aui_editor_paths";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView text = new TextView(this);
    text.setText("短视频 SDK 未授权，无法编辑\n" + String.join("\n", getIntent().getStringArrayListExtra(EXTRA_PATHS)));
    setContentView(text);
  }
}

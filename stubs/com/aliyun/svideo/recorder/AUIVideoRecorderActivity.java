// Stand-in for the Aliyun AUI recorder screen (no camera here): "完成录制" writes a recording of
// the time the screen was open into the app's files (aui_recorder/) and reports its path through
// ALiVideoOutPathManager.
package com.aliyun.svideo.recorder;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.Button;
import android.widget.Toast;

import com.aliyun.svideo.editor.manager.ALiVideoOutPathManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class AUIVideoRecorderActivity extends Activity {
  private long startedAt;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    startedAt = SystemClock.elapsedRealtime();
    Button done = new Button(this);
    done.setText("完成录制");
    done.setOnClickListener(v -> stop());
    setContentView(done);
  }

  private void stop() {
    File dir = new File(getFilesDir(), "aui_recorder");
    dir.mkdirs();
    try {
      File out = File.createTempFile("VID_", ".mp4", dir);
      long millis = SystemClock.elapsedRealtime() - startedAt;
      Files.write(out.toPath(), ("duration=" + millis + "ms").getBytes(StandardCharsets.UTF_8));
      ALiVideoOutPathManager.notifyOutPath(out.getAbsolutePath());
      finish();
    } catch (IOException e) {
      Toast.makeText(this, "录制失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }
}

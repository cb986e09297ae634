// Stand-in for the Aliyun AUI editor screen: lists the chosen media; "完成" joins them into one
// output file in the app's files (aui_editor/) and reports its path through ALiVideoOutPathManager.
package com.aliyun.svideo.editor;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aliyun.svideo.editor.manager.ALiVideoOutPathManager;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

public class AUIVideoEditorActivity extends Activity {
  public static final String EXTRA_PATHS = "aui_editor_paths";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ArrayList<String> paths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    TextView list = new TextView(this);
    list.setText("视频编辑\n" + String.join("\n", paths));
    Button done = new Button(this);
    done.setText("完成");
    done.setOnClickListener(v -> export(paths));
    root.addView(list);
    root.addView(done);
    setContentView(root);
  }

  private void export(ArrayList<String> paths) {
    File dir = new File(getFilesDir(), "aui_editor");
    dir.mkdirs();
    try {
      File out = File.createTempFile("EDIT_", ".mp4", dir);
      try (OutputStream os = Files.newOutputStream(out.toPath())) {
        for (String path : paths) Files.copy(new File(path).toPath(), os);
      }
      ALiVideoOutPathManager.notifyOutPath(out.getAbsolutePath());
      finish();
    } catch (IOException e) {
      Toast.makeText(this, "导出失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }
}

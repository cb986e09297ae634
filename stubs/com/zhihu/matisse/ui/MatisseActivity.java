// Stand-in for com.zhihu.matisse.ui.MatisseActivity (AVMatisse picker): lists the media files under
// the public DCIM, Movies, Pictures and Download folders; "确定" returns the chosen paths in order.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's picker, which reads media from the media store and shows a thumbnail grid
 * with previews, this stub recursively lists files under four public folders as plain checkboxes,
 * matched only by lowercased file extension, and takes its options from intent extras rather than
 * a shared selection spec.
 */
public class MatisseActivity extends Activity {
  public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
  public static final String EXTRA_EXTENSIONS = "matisse_extensions";
  public static final String EXTRA_COUNTABLE = "matisse_countable";
  public static final String EXTRA_MAX = "matisse_max";
  public static final String EXTRA_ORIENTATION = "matisse_orientation";
  private static final String[] FOLDERS = {Environment.DIRECTORY_DCIM,
      Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DOWNLOADS};

  private final ArrayList<String> chosen = new ArrayList<>();
  private Button apply;
  private boolean countable;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent in = getIntent();
    setRequestedOrientation(
        in.getIntExtra(EXTRA_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED));
    countable = in.getBooleanExtra(EXTRA_COUNTABLE, false);
    int max = in.getIntExtra(EXTRA_MAX, 1);
    List<String> extensions = in.getStringArrayListExtra(EXTRA_EXTENSIONS);

    LinearLayout list = new LinearLayout(this);
    list.setOrientation(LinearLayout.VERTICAL);
    apply = new Button(this);
    apply.setOnClickListener(v -> {
      setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, chosen));
      finish();
    });
    list.addView(apply);
    List<File> media = new ArrayList<>();
    for (String folder : FOLDERS) {
      collect(Environment.getExternalStoragePublicDirectory(folder), extensions, media);
    }
    for (File file : media) {
      CheckBox box = new CheckBox(this);
      box.setText(file.getName());
      box.setOnClickListener(v -> {
        String path = file.getAbsolutePath();
        if (!box.isChecked()) {
          chosen.remove(path);
        } else if (chosen.size() >= max) {
          box.setChecked(false);
          Toast.makeText(this, "最多只能选择 " + max + " 个文件", Toast.LENGTH_SHORT).show();
        } else {
          chosen.add(path);
        }
        updateApply();
      });
      list.addView(box);
    }
    updateApply();
    ScrollView scroll = new ScrollView(this);
    scroll.addView(list);
    setContentView(scroll);
  }

  private void updateApply() {
    apply.setEnabled(!chosen.isEmpty());
    apply.setText(countable && !chosen.isEmpty() ? "确定(" + chosen.size() + ")" : "确定");
  }

  private static void collect(File dir, List<String> extensions, List<File> out) {
    File[] files = dir == null ? null : dir.listFiles();
    if (files == null) return;
    java.util.Arrays.sort(files);
    for (File f : files) {
      String name = f.getName().toLowerCase();
      if (f.isDirectory()) {
        collect(f, extensions, out);
      } else if (extensions.contains(name.substring(name.lastIndexOf('.') + 1))) {
        out.add(f);
      }
    }
  }
}

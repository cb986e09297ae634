// Stand-in for com.zhihu.matisse.AVMatisse and its SelectionCreator (AVMatisse picker): the
// selection spec travels to MatisseActivity as extras, the chosen paths come back in the result.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class AVMatisse {
  private final Activity activity;

  private AVMatisse(Activity activity) {
    this.activity = activity;
  }

  public static AVMatisse from(Activity activity) {
    return new AVMatisse(activity);
  }

  /** The stand-in always allows images and videos together (callers pass false). */
  public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
    ArrayList<String> extensions = new ArrayList<>();
    for (MimeType type : mimeTypes) {
      for (String ext : type.extensions) extensions.add(ext);
    }
    return new SelectionCreator(new Intent(activity, MatisseActivity.class)
        .putStringArrayListExtra(MatisseActivity.EXTRA_EXTENSIONS, extensions));
  }

  public static List<String> obtainPathResult(Intent data) {
    return data.getStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH);
  }

  public final class SelectionCreator {
    private final Intent intent;

    SelectionCreator(Intent intent) {
      this.intent = intent;
    }

    public SelectionCreator countable(boolean countable) {
      intent.putExtra(MatisseActivity.EXTRA_COUNTABLE, countable);
      return this;
    }

    public SelectionCreator maxSelectable(int max) {
      intent.putExtra(MatisseActivity.EXTRA_MAX, max);
      return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
      intent.putExtra(MatisseActivity.EXTRA_ORIENTATION, orientation);
      return this;
    }

    /** No thumbnails in the stand-in picker. */
    public SelectionCreator thumbnailScale(float scale) {
      return this;
    }

    public SelectionCreator imageEngine(GlideEngine engine) {
      return this;
    }

    /** No preview screen in the stand-in picker. */
    public SelectionCreator showPreview(boolean show) {
      return this;
    }

    public void forResult(int requestCode) {
      activity.startActivityForResult(intent, requestCode);
    }
  }
}

// Stand-in for com.aliyun.svideo.editor.AUIVideoEditor (Aliyun AUI editor entrance).
package com.aliyun.svideo.editor;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class AUIVideoEditor {
  public static void startEditor(Context context, List<String> paths) {
    Intent intent = new Intent(context, AUIVideoEditorActivity.class)
        .putStringArrayListExtra(AUIVideoEditorActivity.EXTRA_PATHS, new ArrayList<>(paths));
    if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }
}

// Stand-in for com.aliyun.svideo.editor.filter.VideoFilterResourceManager (Aliyun AUI editor):
// copies the bundled filters into the app's files (aliyun_svideo/filters).
package com.aliyun.svideo.editor.filter;

import android.content.Context;

import com.aliyun.svideo.editor.effect.VideoEffectResourceManager;

public class VideoFilterResourceManager {
  public static final Companion Companion = new Companion();

  public static final class Companion {
    private static final String[] FILTERS = {"fresh", "warm", "mono", "vintage"};

    public void copyAnimationEffect(Context context) {
      VideoEffectResourceManager.copyBundled(context, "filters", FILTERS);
    }
  }
}

// Stand-in for com.aliyun.svideo.editor.filter.VideoFilterResourceManager (Aliyun AUI editor):
// copies the filters that the app's assets hold (assets/filters) into the app's files
// (aliyun_svideo/filters).
package com.aliyun.svideo.editor.filter;

import android.content.Context;

import com.aliyun.svideo.editor.effect.VideoEffectResourceManager;

public class VideoFilterResourceManager {
  public static final Companion Companion = new Companion();

  public static final class Companion {
    public void copyAnimationEffect(Context context) {
      VideoEffectResourceManager.copyAssetFolder(context, "filters");
    }
  }
}

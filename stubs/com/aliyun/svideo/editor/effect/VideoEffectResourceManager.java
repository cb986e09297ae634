// Stand-in for com.aliyun.svideo.editor.effect.VideoEffectResourceManager (Aliyun AUI editor):
// copies the animation effects that the app's assets hold (assets/animation_effects) into the
// app's files (aliyun_svideo/animation_effects).
package com.aliyun.svideo.editor.effect;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class VideoEffectResourceManager {
  public static final Companion Companion = new Companion();

  public static final class Companion {
    public void copyAnimationEffect(Context context) {
      copyAssetFolder(context, "animation_effects");
    }
  }

  /** Copies what the asset folder dir holds to aliyun_svideo/dir in the app's files. */
  public static void copyAssetFolder(Context context, String dir) {
    try {
      for (String name : context.getAssets().list(dir)) copy(context, dir + "/" + name);
    } catch (IOException e) {
      android.util.Log.e("VideoEffectResource", "copy " + dir, e);
    }
  }

  private static void copy(Context context, String path) throws IOException {
    String[] names = context.getAssets().list(path);
    if (names.length > 0) {
      for (String name : names) copy(context, path + "/" + name);
      return;
    }
    File target = new File(context.getFilesDir(), "aliyun_svideo/" + path);
    target.getParentFile().mkdirs();
    try (InputStream in = context.getAssets().open(path)) {
      Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
  }
}

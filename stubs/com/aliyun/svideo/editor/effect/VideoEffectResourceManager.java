// Stand-in for com.aliyun.svideo.editor.effect.VideoEffectResourceManager (Aliyun AUI editor):
// copies the bundled animation effects into the app's files (aliyun_svideo/animation_effects).
package com.aliyun.svideo.editor.effect;

import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class VideoEffectResourceManager {
  public static final Companion Companion = new Companion();

  public static final class Companion {
    private static final String[] EFFECTS = {"shake", "soul_out", "split_screen", "illusion"};

    public void copyAnimationEffect(Context context) {
      copyBundled(context, "animation_effects", EFFECTS);
    }
  }

  /** Writes one config.json per resource; disk work, so refused on the main thread. */
  public static void copyBundled(Context context, String dir, String[] names) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      throw new IllegalStateException("resource copy on the main thread");
    }
    for (String name : names) {
      File target = new File(context.getFilesDir(), "aliyun_svideo/" + dir + "/" + name);
      target.mkdirs();
      try (OutputStream out = new FileOutputStream(new File(target, "config.json"))) {
        out.write(("{\"name\":\"" + name + "\"}").getBytes(StandardCharsets.UTF_8));
      } catch (IOException e) {
        android.util.Log.e("VideoEffectResource", "copy " + name, e);
      }
    }
  }
}

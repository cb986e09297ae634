package io.flutter.plugins;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import io.flutter.Log;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * Registers the app's Flutter plugins with an engine; FlutterActivity calls it while configuring
 * the engine. A plugin that fails to register is logged and the rest still register.
 */
@Keep
public final class GeneratedPluginRegistrant {
  private static final String TAG = "GeneratedPluginRegistrant";

  public static void registerWith(@NonNull FlutterEngine flutterEngine) {
    try {
      flutterEngine.getPlugins().add(new com.example.ali_ugsv.AliUgsvPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin ali_ugsv, com.example.ali_ugsv.AliUgsvPlugin", e);
    }
  }
}

// Stand-in for io.flutter.embedding.engine.FlutterEngine (Flutter embedding): holds the Dart
// executor's messenger and the plugin registry that attaches plugins to the engine and activity.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.plugin.common.BinaryMessenger;

import java.util.ArrayList;
import java.util.List;

public class FlutterEngine {
  private final DartExecutor dartExecutor = new DartExecutor();
  private final PluginRegistry plugins = new PluginRegistry();

  /**
   * The context is ignored: unlike the real engine, no native library is loaded and no Dart VM
   * starts, so no Dart code runs.
   */
  public FlutterEngine(Context context) {
  }

  public DartExecutor getDartExecutor() {
    return dartExecutor;
  }

  public PluginRegistry getPlugins() {
    return plugins;
  }

  /** Detaches every plugin from the activity and the engine. */
  public void destroy() {
    // Unlike the real destroy, no native engine is released; only the plugin detach callbacks run.
    plugins.detachFromActivity();
    for (FlutterPlugin plugin : plugins.plugins) {
      plugin.onDetachedFromEngine(plugins.binding);
    }
    plugins.plugins.clear();
  }

  public static class DartExecutor {
    private final BinaryMessenger messenger = new BinaryMessenger();

    public BinaryMessenger getBinaryMessenger() {
      return messenger;
    }
  }

  public class PluginRegistry {
    final List<FlutterPlugin> plugins = new ArrayList<>();
    final FlutterPlugin.FlutterPluginBinding binding =
        new FlutterPlugin.FlutterPluginBinding(dartExecutor.getBinaryMessenger());
    private Activity activity;

    public void add(FlutterPlugin plugin) {
      plugins.add(plugin);
      plugin.onAttachedToEngine(binding);
      if (activity != null && plugin instanceof ActivityAware) {
        final Activity attached = activity;
        ((ActivityAware) plugin).onAttachedToActivity(() -> attached);
      }
    }

    public void attachToActivity(Activity activity) {
      this.activity = activity;
      for (FlutterPlugin plugin : plugins) {
        if (plugin instanceof ActivityAware) {
          ((ActivityAware) plugin).onAttachedToActivity(() -> activity);
        }
      }
    }

    public void detachFromActivity() {
      if (activity == null) return;
      activity = null;
      for (FlutterPlugin plugin : plugins) {
        if (plugin instanceof ActivityAware) ((ActivityAware) plugin).onDetachedFromActivity();
      }
    }
  }
}

// Stand-in for io.flutter.embedding.android.FlutterActivity (Flutter embedding): a plain Activity
// that creates a FlutterEngine, attaches it to itself and configures it as the real one does.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.GeneratedPluginRegistrant;

public class FlutterActivity extends Activity {
  private FlutterEngine flutterEngine;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    flutterEngine = new FlutterEngine(this);
    // As in the real embedding: attach to the activity first, then let the host configure.
    flutterEngine.getPlugins().attachToActivity(this);
    configureFlutterEngine(flutterEngine);
    // No Dart UI here: the screen names the channels Dart can reach.
    TextView view = new TextView(this);
    view.setText("Flutter " + flutterEngine.getDartExecutor().getBinaryMessenger().channels());
    setContentView(view);
  }

  public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
    GeneratedPluginRegistrant.registerWith(flutterEngine);
  }

  /** The engine created in onCreate; through its messenger a run plays the Dart side. */
  public FlutterEngine getFlutterEngine() {
    return flutterEngine;
  }

  @Override
  protected void onDestroy() {
    flutterEngine.destroy();
    super.onDestroy();
  }
}

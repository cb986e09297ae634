/*
 * Launches the app inside Robolectric against a local stub API server and dumps what the user
 * would see. The single run method starts the server, publishes its URL, builds the launcher
 * activity and drains the main looper. It then walks every visible window root, printing its text
 * and saving a PNG of it. The native graphics mode is what lets the roots really draw into
 * bitmaps.
 */
package com.tordatec;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.tordatec.stub.server.ApiStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The run command (see README): starts the API stand-in, launches the app's launcher activity
 * through the Application as a user's tap on the icon would, and prints the visible screen text.
 * Not a test: surefire runs it only when named (-Dtest=RunApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        // Port comes from the rc.api.port system property and defaults to 8089.
        ApiStubServer server = ApiStubServer.start(Integer.getInteger("rc.api.port", 8089));
        // Published before any activity is built, so the URL is in place when the app starts up.
        System.setProperty("rc.api.base_url", server.baseUrl());
        try {
            android.content.Context app = RuntimeEnvironment.getApplication();
            // Resolved from the manifest's launcher entry; with no launcher activity, launch is
            // null and the next line throws.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives the activity through create, start, postCreate, resume and visible,
            // like a real launch.
            Robolectric.buildActivity(launcher, launch).setup();
            // Runs work posted to the main thread during startup, so the screen shows its loaded
            // state.
            shadowOf(Looper.getMainLooper()).idle();
            // Read by reflection because WindowManagerGlobal keeps its window roots private; this
            // includes dialog and popup windows, not just the activity.
            List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
            System.out.println("=== screen (" + launcher.getSimpleName() + ") ===");
            // Counts only visible roots, so pictures are numbered screen-0.png, screen-1.png and
            // so on with no gaps.
            int n = 0;
            for (View root : roots) {
                if (root.getVisibility() != View.VISIBLE) continue;
                print(root);
                snapshot(root, new File("target/screen-" + (n++) + ".png"));
            }
        } finally {
            // Stopped in finally so the port is freed even when the launch throws.
            server.stop();
        }
    }

    private static void print(View v) {
        // A hidden view's whole subtree is skipped, matching what a user would see.
        if (v.getVisibility() != View.VISIBLE) return;
        // Depth-first, in child order; empty texts are left out.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i));
        }
    }

    private static void snapshot(View root, File file) {
        try {
            // A root not yet laid out has zero size and is skipped without a message.
            if (root.getWidth() <= 0 || root.getHeight() <= 0) return;
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("(picture: " + file + ")");
        } catch (Throwable e) {
            // Any failure, including native drawing errors, is only printed, so one bad root
            // cannot stop the run.
            System.out.println("(no picture: " + e + ")");
        }
    }
}

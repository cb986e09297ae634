/*
 * Starts MainActivity under Robolectric for each test and plays the Dart side through the engine's
 * BinaryMessenger. Tests invoke methods on appChannel and ali_ugsv and listen on eventChannel and
 * ali_ugsv_event. Each invoke returns a DartResult whose outcome, value and errorCode are read;
 * some answers come later, so await polls the main looper. Other checks follow what the calls
 * start: permission requests, the picker and editor, the recorder and an upgrade dialog.
 */
package com.ym.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aliyun.svideo.editor.AUIVideoEditorActivity;
import com.aliyun.svideo.recorder.AUIVideoRecorderActivity;
import com.aliyun.ugsv.common.utils.PermissionUtils;
import com.zhihu.matisse.ui.MatisseActivity;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.BinaryMessenger.DartResult;
import io.flutter.plugin.common.BinaryMessenger.DartStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** F1–F8: MainActivity under Robolectric, the Dart side played through the Flutter stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FlutterJobsTest {
  private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
  private MainActivity activity;
  private BinaryMessenger dart;

  @Before
  public void setUp() {
    // The upload client lives in the ChannelUtil singleton, which outlives a test, so it is
    // cleared before f1 checks that one client is created and reused.
    ChannelUtil.INSTANCE.setVodsVideoUploadClient(null);
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    dart = activity.getFlutterEngine().getDartExecutor().getBinaryMessenger();
  }

  @Test
  public void f1_uploadAnswersVideoIdAndImageUrl() throws Exception {
    File dir = activity.getCacheDir();
    File cover = write(dir, "cover.jpg", "cover");
    // Three uploads share one cover: two existing videos and one path that was never written.
    DartResult first = dart.invokeMethod("appChannel", "uploadWithVideoPath", upload(write(dir, "a.mp4", "video one"), cover));
    // The client is captured after the first upload so it can be compared after the second.
    Object client = ChannelUtil.INSTANCE.getVodsVideoUploadClient();
    DartResult second = dart.invokeMethod("appChannel", "uploadWithVideoPath", upload(write(dir, "b.mp4", "video two"), cover));
    DartResult missing = dart.invokeMethod("appChannel", "uploadWithVideoPath", upload(new File(dir, "gone.mp4"), cover));
    // Waits until the second upload has answered and the missing file's failure has been logged
    // under ChannelUtil.
    await(() -> second.outcome != null && ShadowLog.getLogsForTag("ChannelUtil").stream()
        .anyMatch(l -> l.msg.startsWith("onUploadFailedcodeFileNotExist")));
    // Both uploads must have gone through the same client.
    assertSame(client, ChannelUtil.INSTANCE.getVodsVideoUploadClient());
    Map<?, ?> a = (Map<?, ?>) first.value, b = (Map<?, ?>) second.value;
    // Each upload gets its own video id, and the answer also carries the cover's image URL.
    assertNotEquals(a.get("videoId"), b.get("videoId"));
    assertNotNull(b.get("imageUrl"));
    assertTrue(ShadowLog.getLogsForTag("ChannelUtil").stream().anyMatch(l -> l.msg.equals("onUploadProgress100")));
    // The missing file is answered as an error with code FileNotExist.
    assertEquals("error", missing.outcome);
    assertEquals("FileNotExist", missing.errorCode);
  }

  @Test
  public void f2_eventChannelListenSetsSinkAndCancelClearsIt() {
    // Listening hands a sink to ChannelUtil, and whatever is sent through it arrives in the
    // stream's events; cancelling clears the sink again.
    DartStream stream = dart.listen("eventChannel", null);
    ChannelUtil.INSTANCE.getEventChannelSink().success("hello");
    assertEquals(List.of("hello"), stream.events);
    dart.cancel("eventChannel", null);
    assertNull(ChannelUtil.INSTANCE.getEventChannelSink());
  }

  @Test
  public void f3_grantedPermissionOpensPickerAndChosenPathsOpenEditor() throws Exception {
    File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    File video = write(dcim, "a.mp4", "v"), photo = write(dcim, "b.jpg", "p");
    String[] perms = PermissionUtils.PERMISSION_STORAGE;
    // Request code 1001 with any permission denied starts nothing; only when both are granted does
    // the picker open with request code 102.
    activity.onRequestPermissionsResult(1001, perms, new int[] {GRANTED, PackageManager.PERMISSION_DENIED});
    assertNull(shadowOf(activity).getNextStartedActivityForResult());
    activity.onRequestPermissionsResult(1001, perms, new int[] {GRANTED, GRANTED});
    ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(102, pick.requestCode);
    Activity picker = Robolectric.buildActivity(MatisseActivity.class, pick.intent).setup().get();
    // Picking the photo before the video should reach the editor in that same order.
    find(picker, "b.jpg").performClick();
    find(picker, "a.mp4").performClick();
    // The confirm button's label shows the number of selected items.
    find(picker, "确定(2)").performClick();
    // The picker's result is handed back to MainActivity, which then starts the editor.
    shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    Intent editor = shadowOf(activity).getNextStartedActivity();
    assertEquals(AUIVideoEditorActivity.class.getName(), editor.getComponent().getClassName());
    assertEquals(Arrays.asList(photo.getPath(), video.getPath()),
        editor.getStringArrayListExtra(AUIVideoEditorActivity.EXTRA_PATHS));
    // The editor opens; unlicensed, it says so and edits nothing.
    ActivityController<AUIVideoEditorActivity> shown = Robolectric.buildActivity(AUIVideoEditorActivity.class, editor).setup();
    // The editor shows a not-licensed message followed by the passed paths, one per line.
    assertNotNull(find(shown.get(), "短视频 SDK 未授权，无法编辑\n" + photo.getPath() + "\n" + video.getPath()));
    shown.pause().stop().destroy();
  }

  @Test
  public void f4_pluginRegisteredAndInitSVideoAnswersRegisterResult() {
    // All four channel names must be registered on the messenger.
    assertTrue(dart.channels().containsAll(List.of("appChannel", "eventChannel", "ali_ugsv", "ali_ugsv_event")));
    // No SDK licence comes with this code, so registration answers false.
    assertEquals(false, dart.invokeMethod("ali_ugsv", "initSVideo", null).value);
  }

  @Test
  public void f5_postVideoOpensRecorder() {
    // postVideo answers success and starts the recorder.
    assertEquals("success", dart.invokeMethod("ali_ugsv", "postVideo", null).outcome);
    assertEquals(AUIVideoRecorderActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void f6_editVideoAsksStoragePermissionThenOpensPicker() {
    assertEquals("success", dart.invokeMethod("ali_ugsv", "editVideo", null).outcome);
    // Without storage permission, editVideo asks for it with request code 1001.
    ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
    assertEquals(1001, asked.requestCode);
    assertArrayEquals(PermissionUtils.PERMISSION_STORAGE, asked.requestedPermissions);
    assertEquals(1001, shadowOf(activity).getNextStartedActivityForResult().requestCode); // the system's dialog
    shadowOf(activity.getApplication()).grantPermissions(PermissionUtils.PERMISSION_STORAGE);
    // Once the permissions are granted, the same call goes straight to the picker with request
    // code 102.
    assertEquals("success", dart.invokeMethod("ali_ugsv", "editVideo", null).outcome);
    assertEquals(102, shadowOf(activity).getNextStartedActivityForResult().requestCode);
  }

  @Test
  public void f7_showUpgradeShowsDialogNamingUrl() {
    String url = "https://example.com/app-2.0.apk";
    assertEquals("success", dart.invokeMethod("ali_ugsv", "showUpgrade", Map.of("url", url)).outcome);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    // The dialog's message is exactly the URL passed in the arguments.
    assertEquals(url, shadowOf(dialog).getMessage().toString());
  }

  @Test
  public void f8_unlicensedRecorderReportsNoPath() {
    // Listening starts before postVideo so that any path event from the recorder would be
    // captured.
    DartStream stream = dart.listen("ali_ugsv_event", null);
    dart.invokeMethod("ali_ugsv", "postVideo", null);
    ActivityController<AUIVideoRecorderActivity> recorder = Robolectric.buildActivity(
        AUIVideoRecorderActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
    assertNotNull(find(recorder.get(), "短视频 SDK 未授权，无法录制"));
    recorder.pause().stop().destroy();
    // The recorder is torn down and the looper drained before the check, so an event it posts on
    // close would already be in the stream.
    ShadowLooper.idleMainLooper();
    assertTrue(stream.events.isEmpty());
    dart.cancel("ali_ugsv_event", null);
  }

  @Test
  public void unknownMethodsAnswerNotImplementedOnBothChannels() {
    // A method name no handler knows is answered notImplemented on both channels.
    assertEquals("notImplemented", dart.invokeMethod("appChannel", "deleteVideo", null).outcome);
    assertEquals("notImplemented", dart.invokeMethod("ali_ugsv", "deleteVideo", null).outcome);
  }

  private static Map<String, Object> upload(File video, File cover) {
    // Argument map for uploadWithVideoPath with fixed credential values; only the two paths change
    // between calls.
    Map<String, Object> args = new HashMap<>();
    args.put("filePath", video.getPath());
    args.put("imagePath", cover.getPath());
    args.put("accessKeyId", "key");
    args.put("accessKeySecret", "secret");
    args.put("secretToken", "token");
    args.put("expireTime", "2030-01-01T00:00:00Z");
    return args;
  }

  private static File write(File dir, String name, String text) throws Exception {
    dir.mkdirs();
    // Creates the directory if needed and writes the text as UTF-8, overwriting any earlier file
    // with that name.
    return Files.write(new File(dir, name).toPath(), text.getBytes(StandardCharsets.UTF_8)).toFile();
  }

  private static void await(BooleanSupplier done) throws InterruptedException {
    // Up to 500 rounds of a 10 ms sleep, about five seconds. Each round idles the main looper so
    // posted callbacks can run.
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(10);
    }
    // Checked once more at the end, so a condition that never becomes true fails the test.
    assertTrue(done.getAsBoolean());
  }

  private static View find(Activity activity, String text) {
    return find(activity.getWindow().getDecorView(), text);
  }

  private static View find(View view, String text) {
    // Depth-first search for the first TextView whose whole text equals the given string; returns
    // null when none matches.
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }
}

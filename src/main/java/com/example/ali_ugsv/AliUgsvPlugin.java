/*
 * Connects a Flutter app to the short-video SDK over two channels. Calls on the "ali_ugsv" method
 * channel are dispatched by name in onMethodCall. They register the SDK, open the recorder, open a
 * media picker for editing, or show an upgrade dialog, and each is answered at once rather than
 * when the screen closes. Every handler works through mActivity, which the ActivityAware callbacks
 * set and clear, so calls must arrive while an activity is attached. The "ali_ugsv_event" stream
 * forwards output paths: onListen registers a listener with ALiVideoOutPathManager under TAG, and
 * onCancel or onDetachedFromEngine removes it.
 */
package com.example.ali_ugsv;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import androidx.annotation.NonNull;

import com.aliyun.svideo.editor.effect.VideoEffectResourceManager;
import com.aliyun.svideo.editor.filter.VideoFilterResourceManager;
import com.aliyun.svideo.editor.manager.ALiVideoOutPathManager;
import com.aliyun.svideo.recorder.AUIVideoRecorderEntrance;
import com.aliyun.svideosdk.AlivcSdkCore;
import com.aliyun.ugsv.common.utils.PermissionUtils;
import com.aliyun.ugsv.common.utils.ThreadUtils;
import com.aliyun.ugsv.common.utils.upgrade.AutoUpgradeClient;
import com.zhihu.matisse.AVMatisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import io.flutter.Log;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public class AliUgsvPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware, EventChannel.StreamHandler {
  private static final String TAG = "AliUgsvPlugin";
  private MethodChannel channel;
  private EventChannel eventChannel;
  /**
   * Set by onListen and cleared by onCancel; null means Dart is not listening, and each send
   * checks it first.
   */
  EventChannel.EventSink eventSink = null;
  /**
   * Host activity, null from a detach callback until the next attach or reattach supplies a new
   * one.
   */
  private Activity mActivity = null;
  /**
   * Request codes are public so code outside this class can match them to permission and activity
   * results.
   */
  public static final int EDITOR_PERMISSION_REQUEST_CODE = 1001;
  public static final int EDITOR_REQUEST_CODE_CHOOSE = 102;
  public static final int CROP_REQUEST_CODE_CHOOSE = 103;
  @Override
  public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {

    Log.d(TAG, "onAttachedToEngine");
    // The channel names must match the names used on the Dart side, or calls and events are never
    // delivered.
    channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "ali_ugsv");
    channel.setMethodCallHandler(this);

    eventChannel = new EventChannel(flutterPluginBinding.getBinaryMessenger(), "ali_ugsv_event");
    eventChannel.setStreamHandler(this);
  }
  @Override
  public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    Log.d(TAG,call.method);
    if (call.method.equals("initSVideo")) {
      // Registration uses the application context rather than the activity, and its boolean
      // outcome is the value returned to Dart.
      boolean isReady = AlivcSdkCore.register(mActivity.getApplicationContext());
      Log.d(TAG,"AppMutiApplication register = "+isReady);
      AlivcSdkCore.setLogLevel(AlivcSdkCore.AlivcLogLevel.AlivcLogClose);
      // Copying effect and filter resources runs off the calling thread, so the reply below is
      // sent before copying finishes; a true reply does not mean the resources are in place yet.
      ThreadUtils.runOnSubThread(new Runnable() {
        @Override
        public void run() {
          VideoEffectResourceManager.Companion.copyAnimationEffect(mActivity.getApplicationContext());
          VideoFilterResourceManager.Companion.copyAnimationEffect(mActivity.getApplicationContext());
        }
      });

      result.success(isReady);
    } else if (call.method.equals("postVideo")) {
      Log.d(TAG,"视频拍摄");
      // Replies with an empty string right after launching, without waiting for the recording.
      AUIVideoRecorderEntrance.startRecord(mActivity);
      result.success("");
    } else if (call.method.equals("editVideo")) {
      Log.d(TAG,"视频编辑");
      // Without the storage group the picker is not opened here: MainActivity opens it once
      // EDITOR_PERMISSION_REQUEST_CODE is granted.
      if(!PermissionUtils.checkPermissionsGroup(mActivity, PermissionUtils.PERMISSION_STORAGE)) {
        PermissionUtils.requestPermissions(mActivity, PermissionUtils.PERMISSION_STORAGE,EDITOR_PERMISSION_REQUEST_CODE);
        result.success("");
        return;
      }
      // The selection comes back as an activity result under EDITOR_REQUEST_CODE_CHOOSE, not
      // through this channel's result.
      AVMatisse.from(mActivity)
              .choose(MimeType.ofAll(), false) // 选择 mime 的类型
              .countable(true) // 显示选择的数量
              .maxSelectable(20) // 最大选择数量为20
              .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) // 屏幕方向
              .thumbnailScale(0.85f) // 缩略图的比例
              .imageEngine(new GlideEngine()) // 使用的图片加载引擎
              .showPreview(false)
              .forResult(EDITOR_REQUEST_CODE_CHOOSE); // 设置作为标记的请求码
      result.success("");
    }else if(call.method.equals("showUpgrade")){
      // Unchecked cast: arguments that are not a map throw ClassCastException, and a map without
      // "url" passes null to show.
      Map<String,String> map = (Map<String, String>) call.arguments;
      String url  = map.get("url");
      AutoUpgradeClient.show(mActivity,url);
      result.success("");
    }
    else {
      // Any other method name is reported to Dart as not implemented.
      result.notImplemented();
    }
  }

  @Override
  public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
    channel.setMethodCallHandler(null);
    eventChannel.setStreamHandler(null);
    // Removing the listener here as well as in onCancel leaves no listener registered under TAG
    // once the engine detaches.
    ALiVideoOutPathManager.removeListener(TAG);
  }

  @Override
  public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
    mActivity = binding.getActivity();
  }

  @Override
  public void onDetachedFromActivityForConfigChanges() {
    mActivity = null;
  }

  @Override
  public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
    mActivity = binding.getActivity();
  }

  @Override
  public void onDetachedFromActivity() {
    mActivity = null;
  }

  @Override
  public void onListen(Object arguments, EventChannel.EventSink events) {
    Log.d(TAG,"flutter onListen");
    eventSink = events;
    // Keyed by TAG, the same key onCancel and onDetachedFromEngine use to remove it.
    ALiVideoOutPathManager.addListener(TAG,(outPath)->{
      Log.d(TAG, "回传flutter  outPath = " + outPath);
      // Paths may be reported from any thread. EventSink must be called on the main thread, so the
      // call is posted there; Dart may have cancelled by the time it runs.
      mActivity.runOnUiThread(()->{
        if (eventSink != null) eventSink.success(outPath);
      });
    });
  }

  @Override
  public void onCancel(Object arguments) {
    Log.d(TAG,"flutter onCancel");
    // Clearing the sink makes any update already posted to the UI thread skip sending.
    eventSink = null;
    ALiVideoOutPathManager.removeListener(TAG);
  }
}

/*
 * Hosts the Flutter engine and attaches ChannelUtil's two channels to its messenger. It also
 * drives the native editor launch in two steps. When the editor permission request comes back
 * fully granted, it opens a media picker for up to 20 items. When that picker returns RESULT_OK,
 * the chosen paths start the video editor. Both steps are keyed on request codes from
 * AliUgsvPlugin, so the permission request must use EDITOR_PERMISSION_REQUEST_CODE.
 */
package com.ym.base

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.content.pm.PackageManager
import android.util.Log
import com.aliyun.svideo.editor.AUIVideoEditor
import com.example.ali_ugsv.AliUgsvPlugin
import com.zhihu.matisse.AVMatisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine

class MainActivity : FlutterActivity() {

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        // Both channels share the engine's messenger; the upload client later takes the
        // application context from this activity.
        ChannelUtil.initMethodChannel(flutterEngine.dartExecutor.binaryMessenger, this)
        ChannelUtil.initEventChannel(flutterEngine.dartExecutor.binaryMessenger, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.i("onActivityResult", "MainActivity onActivityResult")
        // Calling super first lets the Flutter embedding forward the result as well.
        super.onActivityResult(requestCode, resultCode, data)

        // The picker is started with this request code below; on success the chosen paths go
        // straight to the editor.
        if (AliUgsvPlugin.EDITOR_REQUEST_CODE_CHOOSE == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                AUIVideoEditor.startEditor(this, AVMatisse.obtainPathResult(data))
            }
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == AliUgsvPlugin.EDITOR_PERMISSION_REQUEST_CODE) {
            // An interrupted request delivers no results, which grants nothing.
            var allGranted = grantResults.isNotEmpty()
            for (grantResult in grantResults) {
                // A single denial leaves it false: for [GRANTED, DENIED] it goes true, then false.
                allGranted = allGranted and (grantResult == PackageManager.PERMISSION_GRANTED)
            }
            if (allGranted) {
                // This opens only after a full grant: all media types, up to 20 numbered picks,
                // thumbnails at 85% scale and no preview, returning under the code that
                // onActivityResult checks.
                AVMatisse.from(this)
                    .choose(MimeType.ofAll(), false)
                    .countable(true)
                    .maxSelectable(20)
                    .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)

                    .thumbnailScale(0.85f)
                    .imageEngine(GlideEngine())
                    .showPreview(false)
                    .forResult(AliUgsvPlugin.EDITOR_REQUEST_CODE_CHOOSE) // handled in onActivityResult
            }
        }
    }
}

/*
 * Bridges Flutter to the short-video upload SDK. The "appChannel" method channel takes
 * "uploadWithVideoPath" calls that carry file paths and STS credentials, builds an upload session
 * and uploads the video with its cover image. The Dart caller gets its answer only when the SDK
 * reports success or failure. One upload client is created on the first call and reused after
 * that. The event channel holds whichever sink the Dart side is listening with and clears it on
 * cancel, and initMethodChannel must run before any call arrives.
 */
package com.ym.base

import android.content.Context
import android.util.Log
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadCallback
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl
import com.alibaba.sdk.android.vod.upload.model.SvideoInfo
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import kotlin.collections.mapOf

object ChannelUtil : EventChannel.StreamHandler {
    const val TAG = "ChannelUtil"
    /**
     * Assigned in initMethodChannel; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var methodChannel: MethodChannel
    lateinit var eventChannel: EventChannel
    /**
     * Set by onListen and reset by onCancel, so it is non-null only while the Dart side listens.
     */
    var eventChannelSink: EventChannel.EventSink? = null

    /**
     * Created and initialised together on the first upload, from the application context, then
     * shared by every later upload.
     */
    var vodsVideoUploadClient: VODSVideoUploadClient? = null

    fun initMethodChannel(messenger: BinaryMessenger, context: Context): ChannelUtil {
        methodChannel = MethodChannel(messenger, "appChannel")
        methodChannel.setMethodCallHandler { call, result ->
            Log.e("method=====", call.method);
            // Only the argument names are logged; the values carry upload credentials.
            Log.e("'arguments===='", (call.arguments as? Map<*, *>)?.keys.toString());
            // Every other method name is answered with notImplemented.
            if (call.method == "uploadWithVideoPath") {

                // Each argument is read as nullable, so a missing key passes null into the session
                // builder unchecked.
                var imagePath: String? = call.argument("imagePath")
                var filePath: String? = call.argument("filePath")
                var accessKeyId: String? = call.argument("accessKeyId")
                var accessKeySecret: String? = call.argument("accessKeySecret")
                var secretToken: String? = call.argument("secretToken")
                var expireTime: String? = call.argument("expireTime")

                // Because init() sits inside this check, it runs only once, together with
                // creation.
                if (vodsVideoUploadClient == null) {
                    vodsVideoUploadClient =
                        VODSVideoUploadClientImpl(context.getApplicationContext())
                    vodsVideoUploadClient?.init()

                }


                // Each upload allows two retries, with 15 000 ms connection and socket timeouts.
                val config = VodHttpClientConfig.Builder()
                    .setMaxRetryCount(2)
                    .setConnectionTimeout(15 * 1000)
                    .setSocketTimeout(15 * 1000)
                    .build()

                val svideoInfo = SvideoInfo()
                // Every upload gets this same fixed title.
                svideoInfo.title = "android上传视频"

                val vodSessionCreateInfo = VodSessionCreateInfo.Builder()
                    .setImagePath(imagePath)
                    .setVideoPath(filePath)
                    .setAccessKeyId(accessKeyId)
                    .setAccessKeySecret(accessKeySecret)
                    .setSecurityToken(secretToken)
                    .setExpriedTime(expireTime)
                    .setIsTranscode(true)
                    .setSvideoInfo(svideoInfo)
                    .setVodHttpClientConfig(config)
                    .build()
                // The reply is sent from the callback rather than here, so the Dart future stays
                // pending until the SDK calls onUploadSucceed or onUploadFailed.
                vodsVideoUploadClient?.uploadWithVideoAndImg(
                    vodSessionCreateInfo,
                    object : VODSVideoUploadCallback {
                        override fun onUploadSucceed(videoId: String, imageUrl: String) {
                            Log.d(TAG, "onUploadSucceedvideoId:${videoId}imageUrl${imageUrl}")
                            // Dart receives a map with the keys videoId and imageUrl.
                            result.success(mapOf("videoId" to videoId, "imageUrl" to imageUrl))
                        }
                        override fun onUploadFailed(code: String, message: String) {
                            Log.d(TAG, "onUploadFailedcode${code}message${message}")
                            // The SDK's code and message become the Flutter error code and
                            // message.
                            result.error(code, message, null)
                        }

                        override fun onUploadProgress(uploadedSize: Long, totalSize: Long) {
                            // Integer percent, for example 512 of 2048 bytes gives 51200 / 2048 =
                            // 25; it is only logged and never reaches Dart.
                            val uploadProgress = uploadedSize*100 /totalSize
                            Log.d(TAG, "onUploadProgress${uploadProgress}")

                        }

                        // Token expiry, retry and resume are only logged, and none of them answers
                        // the pending result.
                        override fun onSTSTokenExpried() {
                            Log.d(TAG, "onSTSTokenExpried")
                        }

                        override fun onUploadRetry(code: String, message: String) {
                            Log.d(TAG, "onUploadRetrycode${code}message${message}")
                        }

                        override fun onUploadRetryResume() {
                            Log.d(TAG, "onUploadRetryResume")
                        }

                    })
            } else {
                result.notImplemented()
            }

        }

        // Returns the object itself so the call can be chained.
        return this
    }

    fun initEventChannel(messenger: BinaryMessenger, context: Context) {
        eventChannel = EventChannel(messenger, "eventChannel")
        // This object is the stream handler, so listen and cancel events update eventChannelSink.
        eventChannel.setStreamHandler(this)
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        eventChannelSink = events
    }

    override fun onCancel(arguments: Any?) {
        eventChannelSink = null
    }
}

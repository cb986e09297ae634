// Stand-in for com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl (Aliyun VOD upload
// client). The "VOD store" is the app's files dir (vod/): the video is stored under an id made
// from its content (MD5), the cover beside it; callbacks come on the main thread.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VODSVideoUploadClientImpl implements VODSVideoUploadClient {
  private final Context context;
  private final Handler main = new Handler(Looper.getMainLooper());
  private ExecutorService worker;

  public VODSVideoUploadClientImpl(Context context) {
    this.context = context;
  }

  @Override
  public void init() {
    worker = Executors.newSingleThreadExecutor();
  }

  @Override
  public void uploadWithVideoAndImg(VodSessionCreateInfo info, VODSVideoUploadCallback callback) {
    if (worker == null) throw new IllegalStateException("init() was not called");
    worker.execute(() -> upload(info, callback));
  }

  /**
   * Reads no title, transcode flag, expiry or HTTP config, and never retries or calls
   * onUploadRetry, onUploadRetryResume or onSTSTokenExpried, all of which the SDK uses.
   */
  private void upload(VodSessionCreateInfo info, VODSVideoUploadCallback callback) {
    if (isEmpty(info.accessKeyId) || isEmpty(info.accessKeySecret) || isEmpty(info.securityToken)) {
      main.post(() -> callback.onUploadFailed("MissingSTS", "STS credentials are required"));
      return;
    }
    File video = info.videoPath == null ? null : new File(info.videoPath);
    File image = info.imagePath == null ? null : new File(info.imagePath);
    for (File f : new File[] {video, image}) {
      if (f == null || !f.isFile() || f.length() == 0) {
        main.post(() -> callback.onUploadFailed("FileNotExist", "no file to upload: " + f));
        return;
      }
    }
    try {
      // The id is the video's MD5 hex, so uploading the same video again gives the same id, where
      // the service makes a new id for each upload.
      String videoId = md5(video);
      File store = new File(context.getFilesDir(), "vod");
      store.mkdirs();
      long total = video.length() + image.length();
      long done = copy(video, new File(store, videoId + ext(video)), 0, total, callback);
      File cover = new File(store, videoId + "_cover" + ext(image));
      copy(image, cover, done, total, callback);
      String imageUrl = Uri.fromFile(cover).toString();
      main.post(() -> callback.onUploadSucceed(videoId, imageUrl));
    } catch (IOException e) {
      main.post(() -> callback.onUploadFailed("UploadError", e.getMessage()));
    }
  }

  private long copy(File from, File to, long done, long total, VODSVideoUploadCallback callback)
      throws IOException {
    byte[] buf = new byte[64 * 1024];
    try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
      for (int n; (n = in.read(buf)) > 0; ) {
        out.write(buf, 0, n);
        final long sent = done += n;
        main.post(() -> callback.onUploadProgress(sent, total));
      }
    }
    return done;
  }

  private static boolean isEmpty(String s) {
    return s == null || s.isEmpty();
  }

  private static String ext(File f) {
    int dot = f.getName().lastIndexOf('.');
    return dot < 0 ? "" : f.getName().substring(dot);
  }

  private static String md5(File f) throws IOException {
    try (InputStream in = new FileInputStream(f)) {
      MessageDigest md = MessageDigest.getInstance("MD5");
      byte[] buf = new byte[64 * 1024];
      for (int n; (n = in.read(buf)) > 0; ) md.update(buf, 0, n);
      StringBuilder hex = new StringBuilder();
      for (byte b : md.digest()) hex.append(String.format("%02x", b));
      return hex.toString();
    } catch (java.security.NoSuchAlgorithmException e) {
      throw new IOException(e);
    }
  }
}

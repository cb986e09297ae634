// Stand-in for com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient (Aliyun VOD upload client).
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

public interface VODSVideoUploadClient {
  void init();

  void uploadWithVideoAndImg(VodSessionCreateInfo info, VODSVideoUploadCallback callback);
}

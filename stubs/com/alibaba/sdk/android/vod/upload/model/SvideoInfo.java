// Stand-in for com.alibaba.sdk.android.vod.upload.model.SvideoInfo (Aliyun VOD upload client).
package com.alibaba.sdk.android.vod.upload.model;

public class SvideoInfo {
  private String title;

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}

// Stand-in for com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig (Aliyun VOD upload
// client). The stand-in stores locally, so these network settings are only kept.
package com.alibaba.sdk.android.vod.upload.session;

public class VodHttpClientConfig {
  int maxRetryCount;
  int connectionTimeout;
  int socketTimeout;

  public static class Builder {
    private final VodHttpClientConfig config = new VodHttpClientConfig();

    public Builder setMaxRetryCount(int count) {
      config.maxRetryCount = count;
      return this;
    }

    public Builder setConnectionTimeout(int millis) {
      config.connectionTimeout = millis;
      return this;
    }

    public Builder setSocketTimeout(int millis) {
      config.socketTimeout = millis;
      return this;
    }

    public VodHttpClientConfig build() {
      return config;
    }
  }
}

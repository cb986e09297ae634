// Stand-in for com.aliyun.svideosdk.AlivcSdkCore (Aliyun short-video SDK). The real SDK's
// registration needs the app's SDK licence, which is not part of this code; the stand-in cannot
// check one, so registration always answers false (not registered).
package com.aliyun.svideosdk;

import android.content.Context;

public class AlivcSdkCore {
  private static AlivcLogLevel logLevel = AlivcLogLevel.AlivcLogDebug;

  public enum AlivcLogLevel { AlivcLogDebug, AlivcLogClose }

  /** Always false: no licence comes with this code. */
  public static boolean register(Context context) {
    return false;
  }

  public static void setLogLevel(AlivcLogLevel level) {
    logLevel = level;
  }
}

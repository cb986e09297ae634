// Stand-in for com.aliyun.svideosdk.AlivcSdkCore (Aliyun short-video SDK): registration binds the
// SDK to the application; there is no licence check.
package com.aliyun.svideosdk;

import android.content.Context;

public class AlivcSdkCore {
  private static Context appContext;
  private static AlivcLogLevel logLevel = AlivcLogLevel.AlivcLogDebug;

  public enum AlivcLogLevel { AlivcLogDebug, AlivcLogClose }

  /** True once the SDK is bound to an application context. */
  public static boolean register(Context context) {
    if (context != null) appContext = context.getApplicationContext();
    return appContext != null;
  }

  public static void setLogLevel(AlivcLogLevel level) {
    logLevel = level;
  }
}

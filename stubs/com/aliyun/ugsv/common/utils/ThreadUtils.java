// Stand-in for com.aliyun.ugsv.common.utils.ThreadUtils (Aliyun AUI common).
package com.aliyun.ugsv.common.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {
  private static final ExecutorService SUB = Executors.newCachedThreadPool();

  public static void runOnSubThread(Runnable runnable) {
    SUB.execute(runnable);
  }
}

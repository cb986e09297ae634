// Stand-in for com.aliyun.svideo.editor.manager.ALiVideoOutPathManager (Aliyun AUI editor): where
// the recorder and editor report the paths of finished videos. Their stand-ins finish none (the SDK
// is not registered here), so no path is ever reported and no listener needs keeping.
package com.aliyun.svideo.editor.manager;

public final class ALiVideoOutPathManager {
  public interface OutPathListener {
    void onOutPath(String outPath);
  }

  public static void addListener(String tag, OutPathListener listener) {
  }

  public static void removeListener(String tag) {
  }
}

// Stand-in for com.aliyun.svideo.editor.manager.ALiVideoOutPathManager (Aliyun AUI editor): holds
// the listeners, keyed by tag, for the paths of finished videos. The recorder and editor stand-ins
// finish none (the SDK is not registered here), so no path is ever reported.
package com.aliyun.svideo.editor.manager;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ALiVideoOutPathManager {
  public interface OutPathListener {
    void onOutPath(String outPath);
  }

  private static final Map<String, OutPathListener> listeners = new LinkedHashMap<>();

  public static synchronized void addListener(String tag, OutPathListener listener) {
    listeners.put(tag, listener);
  }

  public static synchronized void removeListener(String tag) {
    listeners.remove(tag);
  }
}

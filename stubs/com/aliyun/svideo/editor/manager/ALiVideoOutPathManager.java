// Stand-in for com.aliyun.svideo.editor.manager.ALiVideoOutPathManager (Aliyun AUI editor): the
// recorder and editor report each finished video's path to the listeners, keyed by tag.
package com.aliyun.svideo.editor.manager;

import java.util.ArrayList;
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

  public static void notifyOutPath(String outPath) {
    ArrayList<OutPathListener> current;
    synchronized (ALiVideoOutPathManager.class) {
      current = new ArrayList<>(listeners.values());
    }
    for (OutPathListener listener : current) listener.onOutPath(outPath);
  }
}

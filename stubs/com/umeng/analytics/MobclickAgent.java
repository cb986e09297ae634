// Stand-in for Umeng's com.umeng.analytics.MobclickAgent (com.umeng.umsdk:common; see
// UMConfigure): events are held in memory until UMConfigure is fully initialised, then reported
// (kept in the reported list, in order).
package com.umeng.analytics;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {

    public enum PageMode { AUTO, MANUAL }

    private static PageMode sPageMode = PageMode.AUTO;
    private static final List<String> HELD = new ArrayList<>();
    private static final List<String> REPORTED = new ArrayList<>();

    public static void setPageCollectionMode(PageMode mode) {
        sPageMode = mode;
    }

    public static void onEvent(Context context, String eventId) {
        record(eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        record(eventId + ":" + label);
    }

    private static synchronized void record(String event) {
        (UMConfigure.isInit() ? REPORTED : HELD).add(event);
    }

    /** Reports the held events; UMConfigure calls it when it initialises. */
    public static synchronized void flush() {
        REPORTED.addAll(HELD);
        HELD.clear();
    }
}

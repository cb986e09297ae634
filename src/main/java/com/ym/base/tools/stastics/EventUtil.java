package com.ym.base.tools.stastics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.ym.base.tools.LogUtil;

/**
 * Reports statistics events to Umeng, which UmengComplianceAPI sets up at start.
 */
public class EventUtil {

    public static void sendEvent(Context context, String eventId) {
        LogUtil.d("EventUtil", eventId);
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * A page or ad shown to the user: the same event, labelled "browse".
     */
    public static void sendBrowseEvent(Context context, String eventId) {
        LogUtil.d("EventUtil", "browse " + eventId);
        MobclickAgent.onEvent(context, eventId, "browse");
    }
}

package com.ym.base.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.ym.base.BaseControlCenter;

/**
 * Push start-up, run once consent is given: makes the notification channel that push
 * notifications are posted to.
 */
public class PushManager {

    private static final String CHANNEL_ID = "push";

    public static void init() {
        Context context = BaseControlCenter.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from Android 8.0 (API 26) on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}

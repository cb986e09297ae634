/*
 * Sends error and debug messages to Logger under a tag, using "RC" when none is given;
 * String.valueOf turns a null message into the text "null".
 */
package com.ym.base.tools;

import com.orhanobut.logger.Logger;

/**
 * Logs through Logger, whose adapter BaseControlCenter installs.
 */
public class LogUtil {

    private static final String TAG = "RC";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Logger.t(tag).e(String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Logger.t(tag).d(String.valueOf(msg));
    }
}

/*
 * Holds app-wide state that is set once at startup. init stores the application context and the
 * debug flag, then registers a Logger adapter. getContext and isDebug read these statics
 * afterwards, so init must run first; otherwise getContext logs an error and returns null.
 */
package com.ym.base;

import android.content.Context;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.ym.base.tools.LogUtil;

public class BaseControlCenter {

    private static Context mContext = null;

    private static boolean isDebug = false;

    public static void init(Context context, boolean isDebug) {
        // Keeps the application context instead of the one passed in, so this static field never
        // holds a caller's Activity.
        mContext = context.getApplicationContext();
        BaseControlCenter.isDebug = isDebug;
        initLogger();
    }

    public static boolean isDebug() {
        return isDebug;
    }

    public static Context getContext() {
        if (mContext == null) LogUtil.e("先执行 init(context,boolean) 方法");
        return mContext;
    }

    private static void initLogger() {
        // Logger output is formatted without thread info or stack method lines, under the tag
        // "XJX".
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder().showThreadInfo(false).methodCount(0).methodOffset(0).tag("XJX").build();
        // 日志输出始终关闭
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
    }
}

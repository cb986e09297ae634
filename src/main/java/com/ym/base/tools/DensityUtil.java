/*
 * Converts sizes with the system's display metrics from Resources.getSystem(), not an activity's,
 * and rounds to the nearest whole pixel; 10dp at density 2.75 gives 27.5, which rounds to 28.
 */
package com.ym.base.tools;

import android.content.res.Resources;
import android.util.TypedValue;

public class DensityUtil {

    public static int getWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int dp2Px(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    public static int sp2Px(float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics()));
    }
}

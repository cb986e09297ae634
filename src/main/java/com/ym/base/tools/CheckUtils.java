package com.ym.base.tools;

import android.text.TextUtils;

import java.util.Collection;

public class CheckUtils {

    /**
     * True for null, empty text and collections; any other object is empty when its text form is
     * (an empty Uri, for example).
     */
    public static boolean isEmpty(Object o) {
        if (o == null) return true;
        if (o instanceof CharSequence) return ((CharSequence) o).length() == 0;
        if (o instanceof Collection) return ((Collection<?>) o).isEmpty();
        return TextUtils.isEmpty(o.toString());
    }

    /**
     * How many items of the collection can be taken without passing max: 0 for null.
     */
    public static int maxLimit(Collection<?> c, int max) {
        return c == null ? 0 : Math.min(c.size(), max);
    }

    public static String emptyDef(String value, String def) {
        return TextUtils.isEmpty(value) ? def : value;
    }
}

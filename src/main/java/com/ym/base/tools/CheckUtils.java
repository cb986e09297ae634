package com.ym.base.tools;

import android.text.TextUtils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class CheckUtils {

    /**
     * True for null, empty text, collections, maps and arrays; any other object is empty when its
     * text form is (an empty Uri, for example).
     */
    public static boolean isEmpty(Object o) {
        if (o == null) return true;
        if (o instanceof CharSequence) return ((CharSequence) o).length() == 0;
        if (o instanceof Collection) return ((Collection<?>) o).isEmpty();
        if (o instanceof Map) return ((Map<?, ?>) o).isEmpty();
        if (o.getClass().isArray()) return Array.getLength(o) == 0;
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

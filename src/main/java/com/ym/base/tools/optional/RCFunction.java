/*
 * A one-argument function, used by RCOptional's filter and map.
 */
package com.ym.base.tools.optional;

public interface RCFunction<T, R> {
    R apply(T t);
}

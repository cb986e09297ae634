/*
 * Holds one value or null. ofNullable hands back a shared empty instance for null, and filter and
 * map return that instance whenever the value is absent or rejected.
 */
package com.ym.base.tools.optional;

/**
 * A value that may be absent; filter and map pass absence on.
 */
public final class RCOptional<T> {

    private static final RCOptional<?> EMPTY = new RCOptional<>(null);

    private final T value;

    private RCOptional(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> RCOptional<T> ofNullable(T value) {
        return value == null ? (RCOptional<T>) EMPTY : new RCOptional<>(value);
    }

    public RCOptional<T> filter(RCFunction<? super T, Boolean> predicate) {
        return value != null && predicate.apply(value) ? this : ofNullable(null);
    }

    public <R> RCOptional<R> map(RCFunction<? super T, ? extends R> function) {
        // A function that returns null also yields the empty instance, so map(x -> null).orElse(d)
        // returns d.
        return value == null ? ofNullable(null) : ofNullable(function.apply(value));
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }
}

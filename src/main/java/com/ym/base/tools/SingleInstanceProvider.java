/*
 * Keeps a process-wide cache of instances keyed by class, each made lazily. Because get is
 * synchronized, two threads asking at once still share one instance.
 */
package com.ym.base.tools;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * One instance per class for the whole process, made on first request through its no-argument
 * constructor.
 */
public class SingleInstanceProvider {

    private static final Map<Class<?>, Object> INSTANCES = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(Class<T> clazz) {
        Object instance = INSTANCES.get(clazz);
        if (instance == null) {
            try {
                Constructor<T> constructor = clazz.getDeclaredConstructor();
                // setAccessible lets a private constructor be used, so a class can hide its
                // constructor and still be made here.
                constructor.setAccessible(true);
                instance = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                // A class with no no-argument constructor, or whose constructor throws, fails
                // unchecked, and nothing is cached for it.
                throw new IllegalStateException("cannot create " + clazz.getName(), e);
            }
            INSTANCES.put(clazz, instance);
        }
        return (T) instance;
    }
}

/*
 * Stand-in for firebase-common's ExecutorsRegistrar under the name decompiled Java reads: a is its
 * shared background executor (BG_EXECUTOR, package-private in the served class, so read through
 * reflection), created on first use as the served registrar creates it.
 */
package javaside.com.google.firebase.concurrent;

import com.google.firebase.components.Lazy;

import java.lang.reflect.Field;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorsRegistrar {
    private ExecutorsRegistrar() {
    }

    public static final Lazy<ScheduledExecutorService> a = served("BG_EXECUTOR");

    @SuppressWarnings("unchecked")
    private static Lazy<ScheduledExecutorService> served(String name) {
        try {
            Field field = com.google.firebase.concurrent.ExecutorsRegistrar.class.getDeclaredField(name);
            field.setAccessible(true);
            return (Lazy<ScheduledExecutorService>) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("firebase-common has no " + name, e);
        }
    }
}

/*
 * Reads the private start state of firebase-perf's AppStartTrace (served; the merged app router
 * DispatchTask logs the app-start trace from it as AppStartTrace's own logAppStartTrace does):
 * the timers of process start, onCreate, onStart and onResume, the start session and the
 * transport the trace is logged through. Values are read from the trace itself; a timer not yet
 * taken is null.
 */
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.util.Timer;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class AppStartTraceState {
    private AppStartTraceState() {
    }

    /** The process start (or, before API 24, the class load) time the trace starts at. */
    public static Timer classLoadTime(AppStartTrace trace) {
        try {
            Method method = AppStartTrace.class.getDeclaredMethod("getClassLoadTimeCompat");
            method.setAccessible(true);
            return (Timer) method.invoke(trace);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Timer onCreateTime(AppStartTrace trace) {
        return (Timer) read(trace, "onCreateTime");
    }

    public static Timer onStartTime(AppStartTrace trace) {
        return (Timer) read(trace, "onStartTime");
    }

    public static Timer onResumeTime(AppStartTrace trace) {
        return (Timer) read(trace, "onResumeTime");
    }

    public static PerfSession startSession(AppStartTrace trace) {
        return (PerfSession) read(trace, "startSession");
    }

    public static TransportManager transportManager(AppStartTrace trace) {
        return (TransportManager) read(trace, "transportManager");
    }

    private static Object read(AppStartTrace trace, String name) {
        try {
            Field field = AppStartTrace.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(trace);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

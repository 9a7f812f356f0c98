/*
 * Members of firebase-perf's AppStartTrace and TraceMetric.Builder (served) under the minified names
 * the merged app router SwitchTask calls (its last kind, the trace's pre-draw front-of-queue mark):
 * H is the pre-draw front-of-queue time (null until taken), e() the start timer, d the experiment
 * trace's builder and h(builder) logs it (all private in AppStartTrace, reached by reflection); on a
 * builder A, y and z set the name, client start time and duration (microseconds), r() builds it and
 * w adds a subtrace.
 */
package com.google.firebase.perf.metrics

import com.google.firebase.perf.util.Timer
import com.google.firebase.perf.v1.TraceMetric
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException

var AppStartTrace.H: Timer?
    get() = field("preDrawPostAtFrontOfQueueTime").get(this) as Timer?
    set(value) = field("preDrawPostAtFrontOfQueueTime").set(this, value)

fun AppStartTrace.e(): Timer = call(this, "getStartTimerCompat") as Timer

val AppStartTrace.d: TraceMetric.Builder get() = field("experimentTtid").get(this) as TraceMetric.Builder

fun AppStartTrace.h(builder: TraceMetric.Builder) {
    call(this, "logExperimentTrace", builder)
}

fun TraceMetric.Builder.A(name: String): TraceMetric.Builder = setName(name)

fun TraceMetric.Builder.y(micros: Long): TraceMetric.Builder = setClientStartTimeUs(micros)

fun TraceMetric.Builder.z(micros: Long): TraceMetric.Builder = setDurationUs(micros)

fun TraceMetric.Builder.r(): TraceMetric = build()

fun TraceMetric.Builder.w(subtrace: TraceMetric): TraceMetric.Builder = addSubtraces(subtrace)

private fun field(name: String): Field =
    AppStartTrace::class.java.getDeclaredField(name).also { it.isAccessible = true }

/** Runs the trace's private method; what it throws is rethrown as is. */
private fun call(trace: AppStartTrace, name: String, vararg args: Any): Any? {
    val method = AppStartTrace::class.java.declaredMethods.first { it.name == name && it.parameterCount == args.size }
    method.isAccessible = true
    try {
        return method.invoke(trace, *args)
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }
}

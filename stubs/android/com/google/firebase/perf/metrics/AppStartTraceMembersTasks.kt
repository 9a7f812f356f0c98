/*
 * Members of firebase-perf's AppStartTrace, Timer, PerfSession, TransportManager and
 * TraceMetric.Builder (served) under the minified names the merged app router DispatchTask calls
 * (kind 20, the app-start trace): on the trace a() is the start time, s, x and y the onCreate,
 * onStart and onResume times (x is null while onStart was not seen), J the start session and b the
 * transport (read from the trace by AppStartTraceState); Timer.a is its time in microseconds and
 * Timer.b(end) the microseconds to end; PerfSession.a() builds its proto; TransportManager.c logs
 * a trace; setStartTime/setDuration set a trace's client start time and duration (microseconds).
 */
package com.google.firebase.perf.metrics

import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.util.Timer
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.TraceMetric

fun AppStartTrace.a(): Timer = AppStartTraceState.classLoadTime(this)

val AppStartTrace.s get() = AppStartTraceState.onCreateTime(this)

val AppStartTrace.x get() = AppStartTraceState.onStartTime(this)

val AppStartTrace.y get() = AppStartTraceState.onResumeTime(this)

val AppStartTrace.J: PerfSession get() = AppStartTraceState.startSession(this)

val AppStartTrace.b: TransportManager get() = AppStartTraceState.transportManager(this)

val Timer.a: Long get() = micros

fun Timer.b(end: Timer?): Long = getDurationMicros(end!!)

fun PerfSession.a(): com.google.firebase.perf.v1.PerfSession = build()

fun TransportManager.c(metric: TraceMetric, state: ApplicationProcessState) = log(metric, state)

fun TraceMetric.Builder.setStartTime(micros: Long): TraceMetric.Builder = setClientStartTimeUs(micros)

fun TraceMetric.Builder.setDuration(micros: Long): TraceMetric.Builder = setDurationUs(micros)

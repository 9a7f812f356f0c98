/*
 * Firebase Performance proto types (served, firebase-perf) under the renamed package the merged app
 * routers use: TraceRecord is TraceMetric, ProcessState is ApplicationProcessState.
 */
package app.perf

typealias TraceRecord = com.google.firebase.perf.v1.TraceMetric
typealias ProcessState = com.google.firebase.perf.v1.ApplicationProcessState

/*
 * firebase-perf's TraceMetric (served) under the minified name z6.m_2, as the merged app router
 * SwitchTask calls its static newBuilder() (a0); Kotlin cannot alias a Java class's statics, so the
 * call is forwarded here.
 */
package z6

import com.google.firebase.perf.v1.TraceMetric

object m_2 {
    fun a0(): TraceMetric.Builder = TraceMetric.newBuilder()
}

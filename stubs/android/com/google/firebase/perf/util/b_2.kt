/*
 * Stands for Firebase Performance's Constants.TraceNames (served) under its minified name b_2: the
 * app start trace names the merged app routers read.
 */
package com.google.firebase.perf.util

object b_2 {
    @JvmField val APP_START_TRACE_NAME = Constants.TraceNames.APP_START_TRACE_NAME
    @JvmField val ON_CREATE_TRACE_NAME = Constants.TraceNames.ON_CREATE_TRACE_NAME
    @JvmField val ON_START_TRACE_NAME = Constants.TraceNames.ON_START_TRACE_NAME
    @JvmField val ON_RESUME_TRACE_NAME = Constants.TraceNames.ON_RESUME_TRACE_NAME
}

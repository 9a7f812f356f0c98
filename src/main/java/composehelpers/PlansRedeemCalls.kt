package composehelpers

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.CancellationException

/**
 * A request's state flow set to [value] in the decompiled call form (`state.m(null, value)`:
 * StateFlowImpl.updateState with no expected state); the flow is the handler's own mutable one.
 */
fun <T> StateFlow<T>.m(expected: Any?, value: T) {
    (this as MutableStateFlow<T>).value = value
}

/** Job.cancel(cause) under its minified name. */
fun Job.c(cause: CancellationException?) = cancel(cause)

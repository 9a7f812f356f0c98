package composehelpers

import kotlinx.coroutines.flow.MutableStateFlow

/*
 * Members the PYQ cycle files call on served types under minified names.
 */

/**
 * StateFlowImpl's updateState(expected, new) as the decompiled setters call it (`flow.m(null, v)`
 * is `flow.value = v`): with no expected state the value is set; otherwise only while the flow
 * still holds [expected] (compareAndSet).
 */
fun <T> MutableStateFlow<T>.m(expected: Any?, value: T) {
    if (expected == null) this.value = value
    else @Suppress("UNCHECKED_CAST") compareAndSet(expected as T, value)
}

/** Lazy.getValue() as the decompiled Java-style reads call it: the lazy's value. */
fun <T> Lazy<T>.getValue(): T = value

/** State.getValue() as the decompiled Java-style reads call it: the state's value. */
fun <T> androidx.compose.runtime.State<T>.getValue(): T = value

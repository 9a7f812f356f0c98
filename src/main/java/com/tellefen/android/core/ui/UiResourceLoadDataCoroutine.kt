/*
 * Runs one load with retries and publishes its outcome in the view model's state flow. LOADING is
 * set first, keeping the current data unless initialData is given. A successful attempt becomes
 * SUCCESS, and the last failure is rethrown after the loop so that the outer catch reports it
 * through setError.
 */
package com.tellefen.android.core.ui

import android.os.Bundle
import api.ApiClient
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import uistate.isLoading

internal suspend fun <T> ResultViewModel<T>.loadDataCoroutine(coroutineScope: CoroutineScope, initialData: T?, bundle: Bundle?) {
    if (!stateFlow.value.isLoading()) {
        stateFlow.value = UiState(
            ViewState.LOADING,
            initialData ?: stateFlow.value.data,
            null
        )
    }

    var lastError: Exception? = null
    try {
        var retries = 0

        // With maxRetries of 3, at most three attempts run; with 0 none run, and the state stays
        // LOADING with no error.
        whileT@ while (coroutineScope.isActive && retries < props.maxRetries) {
            try {
                val result = scope(coroutineScope, bundle ?: Bundle())

                if (props.cancellable){
                    coroutineScope.coroutineContext.ensureActive()
                }

                setState(
                    UiState(
                        ViewState.SUCCESS,
                        result,
                        null
                    )
                )

                // A successful attempt discards errors of earlier attempts
                lastError = null
                break@whileT

            } catch (e: Exception) {
                lastError = e
                // For example, a delay of 2 in TimeUnit.SECONDS waits 2000 ms, and this wait also
                // follows the final failed attempt.
                val delayMillis = props.retryDelay.timeUnit.toMillis(props.retryDelay.delay)
                retries++
                delay(delayMillis)
            }
        }
        if (props.cancellable){
            coroutineScope.coroutineContext.ensureActive()
        }
        lastError?.let { //retries are done, now call the catch block
            throw it
        }
    } catch (e: Exception) {
        if (ApiClient.isDebug()) e.printStackTrace()
        if (e is CancellationException) return // Cancellation is not reported as an error

        if (props.cancellable){
            // A cancellable load that is cancelled during an attempt publishes no error.
            if (coroutineScope.coroutineContext.isActive){
                setError(e, initialData)
            }
        } else setError(e, initialData)

    }
}

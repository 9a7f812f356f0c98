package com.tellefen.android.core.ui

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

// Under the view model's load lock, so two loads on IO threads never read and set the job at once.
internal suspend fun <T> ResultViewModel<T>.loadCoroutine(coroutineScope: CoroutineScope, initialData: T?, bundle: Bundle?): Unit = loadLock.withLock {
    // When awaitPrevious is set, the running job is cancelled and awaited, so its state writes
    // finish before a new load starts.
    if (props.awaitPrevious) job?.cancelAndJoin()
    // Waiting above can outlast the scope, so nothing is launched into a scope that is no longer
    // active.
    if (!coroutineScope.isActive) return

    // The job is kept so the next call can cancel it.
    job = coroutineScope.launch {
        loadDataCoroutine(this, initialData, bundle)
    }
}

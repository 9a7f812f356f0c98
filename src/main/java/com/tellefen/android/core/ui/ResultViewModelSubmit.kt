package com.tellefen.android.core.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Runs the load on its own scope, so that it completes even when the screen that asked for it goes
 * away (a save that must reach the server); [onStart] runs first.
 */
fun <T> ResultViewModel<T>.submit(onStart: () -> Unit): Job {
    onStart()
    return launchLoad(CoroutineScope(SupervisorJob()))
}

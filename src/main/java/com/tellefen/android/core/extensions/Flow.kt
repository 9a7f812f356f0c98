package com.tellefen.android.core.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Returns immediately. Collection lives as long as scope, and each new value cancels the
 * still-running action for the previous one.
 */
fun <T> Flow<T>.collectLatest(scope: CoroutineScope, action: suspend (value: T) -> Unit) {
    scope.launch {
        // Resolves to the library's single-argument collectLatest, not back to this function.
        collectLatest(action = action)
    }
}

/**
 * Returns immediately. Every value is handed to [action] in [scope], in order, as long as the scope
 * lives.
 */
fun <T> Flow<T>.collectIn(scope: CoroutineScope, action: suspend (value: T) -> Unit) {
    scope.launch { collect { action(it) } }
}

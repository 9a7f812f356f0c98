/*
 * Runs response_intercept_error(false) on the IO dispatcher, so the caller suspends until that
 * call finishes.
 */
package com.tellefen.android.auth

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EGAuth.interceptContinuation() {
    withContext(Dispatchers.IO) {
        response_intercept_error(false)
    }
}

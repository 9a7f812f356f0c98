/*
 * Signs the user out on the IO dispatcher and suspends until signOut returns.
 */
package com.tellefen.android.auth

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun authenticatorInterceptCoroutine(): Unit {
    withContext(Dispatchers.IO) {
        EGAuth.signOut(false)
    }
}

package com.tellefen.android.auth

import kotlinx.coroutines.V_2
import kotlinx.coroutines.withContext

suspend fun authenticatorInterceptCoroutine(): Unit {
    // Suspends the caller until signOut(false) completes on V_2.b.
    withContext(V_2.b) {
        EGAuth.signOut(false)
    }
}

package com.tellefen.android.auth

import java.util.concurrent.atomic.AtomicBoolean

/**
 * What EGAuth.AuthInterceptor runs when the auth service answers 401 (auth/session-expired or
 * auth/user-not-found): the token fetch that refreshes the session, and the sign-out when the
 * server refuses that refresh.
 */
object ProfileImageUplinker {
    /** Set while a refresh runs; the refresh's own 401 comes back through the interceptor. */
    private val refreshing = AtomicBoolean(false)

    /**
     * Refreshes the signed-in user's session: session/ping answers an expired session that may
     * still be renewed with a new session cookie, which the client's cookie jar keeps for the next
     * calls. A refused refresh throws the server's ServiceException (auth/session-expired), on
     * which the interceptor clears the session. One refresh runs at a time; a 401 that comes while
     * one runs (its own among them) starts no other.
     */
    suspend fun refreshSession() {
        if (EGAuth.currentUser == null || !refreshing.compareAndSet(false, true)) return
        try {
            EGAuth.safeCall { EGAuth.api.ping() }
        } finally {
            refreshing.set(false)
        }
    }

    /** Drops the local session after the server refused to refresh it. */
    suspend fun clear() = authenticatorInterceptCoroutine()
}

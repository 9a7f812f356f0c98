package com.tellefen.android.auth

/**
 * What EGAuth.AuthInterceptor runs when the auth service answers 401 (auth/session-expired or
 * auth/user-not-found): the session the app holds is gone on the server, so the local user is
 * signed out (without a remote call) and observers of the current user see null.
 */
object ProfileImageUplinker {
    suspend fun fetchToken() {
        if (EGAuth.currentUser != null) authenticatorInterceptCoroutine()
    }

    /** Drops the local session after an auth error the interceptor could not read. */
    suspend fun clear() = authenticatorInterceptCoroutine()
}

package retry

import com.tellefen.android.core.ServiceException

/**
 * What a failed service call means for trying again: background sync asks whether another try can
 * help, the auth interceptor asks whether the session itself is unusable (so it drops it).
 */
object RetryPolicy {
    private val SESSION_ERRORS = setOf("auth/session-expired", "auth/user-not-found")

    /** True when the error says the session is gone (expired or its user removed). */
    fun isSessionGone(e: ServiceException): Boolean = e.code in SESSION_ERRORS

    /**
     * True when the server answered with its own error (such as "reminder/not-found" or
     * "auth/unauthenticated"): the same request will fail again. Unknown and connection errors
     * (code "service/http") may pass on a later try.
     */
    fun isNonRetryable(e: ServiceException): Boolean = e.code != ServiceException.createUnknownError().code
}

package util

import com.tellefen.android.core.ServiceException

/** Which service errors mean the session itself is unusable (so the interceptor drops it). */
object RetryPolicy {
    private val SESSION_ERRORS = setOf("auth/session-expired", "auth/user-not-found")

    fun shouldRetry(e: ServiceException): Boolean = e.code in SESSION_ERRORS
}

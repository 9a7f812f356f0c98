package retry

import com.tellefen.android.core.ServiceException

/** Tells background sync whether trying a failed request again can help. */
object RetryPolicy {
    /**
     * True when the server answered with its own error (such as "reminder/not-found" or
     * "auth/unauthenticated"): the same request will fail again. Unknown and connection errors
     * (code "service/http") may pass on a later try.
     */
    fun isNonRetryable(e: ServiceException): Boolean = e.code != ServiceException.createUnknownError().code
}

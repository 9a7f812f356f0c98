/*
 * An exception that carries a string code and keeps its message and cause in private mutable
 * fields, so both can still change after it is built. The message and cause overrides read those
 * fields, not Throwable's own state. Each factory in the companion returns a new instance from
 * UnknownErrorFactory.
 */
package com.tellefen.android.core

open class ServiceException(
    val code: String,
    message: String? = null
) : Exception(message, null) {

    /** [status] is the error's kind number some callers give beside the code; only the code is kept. */
    constructor(code: String, @Suppress("UNUSED_PARAMETER") status: Int, message: String?) : this(code, message)

    /**
     * Starts as the constructor's message; setConnectionError replaces it, and the message
     * override reads it back.
     */
    private var errorMessage: String? = message
    /**
     * Starts null because the Exception super call passes no cause; only setCause, attachCause or
     * the cause setter fill it.
     */
    private var errorCause: Throwable? = null

    fun setCause(cause: Throwable?) {
        errorCause = cause
    }

    fun setConnectionError() {
        errorMessage = "Connection error! Check your internet connection"
    }

    /** The same as [setConnectionError]. */
    fun markNoInternet() = setConnectionError()
    /**
     * Like markNoInternet, these three only rewrite the message; code and cause stay as they were.
     */
    fun markOffline() = setConnectionError()
    fun markAsNetworkError() = setConnectionError()
    fun markNoNetwork() = setConnectionError()

    /** The same as [setCause]. */
    fun attachCause(cause: Throwable?) = setCause(cause)

    final override var cause: Throwable?
        get() = errorCause
        /**
         * The JVM name assignCause keeps this setter from clashing with setCause(Throwable?)
         * above, which would otherwise have the same JVM signature.
         */
        @JvmName("assignCause") set(value) { errorCause = value }

    final override val message: String?
        get() = errorMessage

    companion object {
        const val DEFAULT_CODE = 0

        /** The error every unexplained failure becomes; the same as [UnknownErrorFactory.createUnknownError]. */
        @JvmStatic fun createUnknownError(): ServiceException = UnknownErrorFactory.createUnknownError()
        @JvmStatic fun generic(): ServiceException = createUnknownError()
        @JvmStatic fun unknown(): ServiceException = createUnknownError()
        @JvmStatic fun unknownError(): ServiceException = createUnknownError()
    }

    object UnknownErrorFactory {
        @JvmStatic
        fun createUnknownError(): ServiceException {
            // A new instance on each call, so one caller changing its message or cause does not
            // affect another caller's copy.
            return ServiceException(
                code = "service/http",
                message = "Unknown Error Occurred! Try Again"
            )
        }
    }
}

package com.tellefen.android.core

open class ServiceException(
    private val code: String,
    message: String? = null
) : Exception(message, null) {

    /**
     * message and cause are served from these mutable fields, so setConnectionError and setCause
     * change what callers read after construction.
     */
    private var errorMessage: String? = message
    private var errorCause: Throwable? = null

    fun getCode(): String {
        return code
    }

    fun setCause(cause: Throwable?) {
        errorCause = cause
    }

    fun setConnectionError() {
        errorMessage = "Connection error! Check your internet connection"
    }

    /**
     * Declared final so subclasses cannot bypass the settable fields.
     */
    final override val cause: Throwable?
        get() = errorCause

    final override val message: String?
        get() = errorMessage

    companion object {
        const val DEFAULT_CODE = 0
    }

    object UnknownErrorFactory {
        @JvmStatic
        fun createUnknownError(): ServiceException {
            return ServiceException(
                code = "service/http",
                message = "Unknown Error Occurred! Try Again"
            )
        }
    }
}

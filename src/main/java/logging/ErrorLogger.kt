package logging

import api.ApiClient

/** Whether caught errors are printed where they are caught: only in debug builds. */
object ErrorLogger {
    val isEnabled: Boolean get() = ApiClient.isDebug()

    /** Sends a caught error to the app's error reporting. */
    object Reporter {
        fun log(error: Throwable) = ApiClient.ErrorLogger.log(error)
    }
}

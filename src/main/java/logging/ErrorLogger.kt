package logging

import api.ApiClient

/** Whether caught errors are printed where they are caught: only in debug builds. */
object ErrorLogger {
    val isEnabled: Boolean get() = ApiClient.isDebug()
}

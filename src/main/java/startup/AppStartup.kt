package startup

import android.content.Context
import api.ApiClient

/**
 * Makes the shared layer usable from a background worker: the application context that the init
 * provider sets at process start is set again from the worker's context.
 */
object AppStartup {
    fun initialize(context: Context) {
        ApiClient.appContext = context.applicationContext
    }
}

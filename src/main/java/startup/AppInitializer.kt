package startup

import android.content.Context
import api.ApiClient

/**
 * Makes sure the app's shared client knows the application context before background work uses it
 * (the init provider sets it at process start; a worker calls this to be safe).
 */
object AppInitializer {
    fun initialize(context: Context) {
        ApiClient.appContext = context.applicationContext ?: context
    }

    fun ensureInitialized(context: Context) = initialize(context)
}

package startup

import android.content.Context
import api.ApiClient
import com.google.firebase.FirebaseApp

/**
 * Makes sure what the app's code expects is set up before it runs: the app's init providers
 * (TelleFenInitProvider, androidx.startup's provider and the process lifecycle) have run, which a
 * host that starts providers only on first use has not done yet, and the default FirebaseApp
 * (from the app's google-services values) exists. The Application calls it at start; workers call
 * it too, since WorkManager may start the process for them alone. Calling it again does nothing.
 */
object AppInitializer {
    /** Authority suffixes of the init providers in the app's manifest. */
    private val INIT_PROVIDERS = listOf("tellefeninitprovider", "egauthinitprovider", "androidx-startup")

    @JvmStatic
    fun initialize(context: Context) {
        val application = context.applicationContext ?: context
        for (suffix in INIT_PROVIDERS) {
            @Suppress("DEPRECATION")
            application.contentResolver.acquireContentProviderClient("${application.packageName}.$suffix")?.release()
        }
        if (!ApiClient.initializedContext) ApiClient.appContext = application
        if (FirebaseApp.getApps(application).isEmpty()) FirebaseApp.initializeApp(application)
    }

    @JvmStatic
    fun ensureInitialized(context: Context) = initialize(context)
}

package startup

import android.content.Context
import android.net.ConnectivityManager
import api.ApiClient
import network.NetworkChecker

/**
 * Sets up what the app's init provider (TelleFenInitProvider) sets up, for background workers that
 * may run before it: the application context of ApiClient and NetworkChecker's connectivity
 * manager. Does nothing once they are set.
 */
object AppInitializer {
    fun initialize(context: Context) {
        if (runCatching { ApiClient.requireAppContext() }.isSuccess) return
        ApiClient.appContext = context.applicationContext ?: context
        NetworkChecker.connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    }
}

package network

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import api.ApiClient
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's view of connectivity. TelleFenInitProvider hands it the ConnectivityManager and
 * registers [DefaultNetworkCallback] (or [ConnectivityChangeReceiver] before API 24), which keep
 * [connectionState] current; null until the first report. Before the provider ran (a host that
 * starts no providers), the manager is taken from the application context.
 */
object NetworkChecker {
    var connectivityManager: ConnectivityManager? = null

    /** Connected or not, as last reported by the system; null before the first report. */
    val connectionState = MutableStateFlow<Boolean?>(null)

    /** [connectionState] as LiveData, for observers and MediatorLiveData sources. */
    val networkState: LiveData<Boolean?> by lazy { connectionState.asLiveData() }
    val isNetworkConnected: LiveData<Boolean?> get() = networkState

    /** Whether the active network can reach the internet right now. */
    @JvmStatic
    fun isConnected(): Boolean {
        val manager = connectivityManager
            ?: ApiClient.takeIf { it.initializedContext }?.context?.getSystemService(ConnectivityManager::class.java)
            ?: return connectionState.value ?: false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            ?: @Suppress("DEPRECATION") (manager.activeNetworkInfo?.isConnected == true)
    }

    @JvmStatic fun isOnline(): Boolean = isConnected()
    @JvmStatic fun isNetworkAvailable(): Boolean = isConnected()
    @get:JvmName("isAvailableValue")
    val isAvailable: Boolean get() = isConnected()

    internal fun update(connected: Boolean) {
        connectionState.value = connected
    }
}

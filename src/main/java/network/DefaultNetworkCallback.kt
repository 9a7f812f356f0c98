package network

import android.net.ConnectivityManager
import android.net.Network

/** Reports the default network coming and going to [NetworkChecker]. */
class DefaultNetworkCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) = NetworkChecker.update(true)

    override fun onLost(network: Network) = NetworkChecker.update(NetworkChecker.isConnected())
}

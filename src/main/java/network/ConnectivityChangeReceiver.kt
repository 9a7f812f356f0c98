package network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Before API 24: reports each CONNECTIVITY_ACTION broadcast to [NetworkChecker]. */
class ConnectivityChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = NetworkChecker.update(NetworkChecker.isConnected())
}

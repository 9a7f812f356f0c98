package device

import android.content.Context
import network.NetworkChecker

/** Whether the device has a network connection now, as [NetworkChecker] last saw it. */
val Context.isOnline: Boolean get() = NetworkChecker.isConnected()

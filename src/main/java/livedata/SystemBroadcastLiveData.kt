package livedata

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import api.ApiClient

/**
 * A device setting as LiveData for the strict-mode test checks: [read] gives its value, and it is
 * read again on every [action] broadcast while the LiveData has active observers. Without an app
 * context (before ApiClient is initialised) the value stays false.
 */
abstract class SystemBroadcastLiveData(private val action: String) : LiveData<Boolean>(false) {
    private val context: Context? get() = ApiClient.takeIf { it.initializedContext }?.context

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            value = read(context)
        }
    }

    protected abstract fun read(context: Context): Boolean

    override fun onActive() {
        val context = context ?: return
        value = read(context)
        ContextCompat.registerReceiver(context, receiver, IntentFilter(action), ContextCompat.RECEIVER_EXPORTED)
    }

    override fun onInactive() {
        runCatching { context?.unregisterReceiver(receiver) }
    }
}

package cache

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import androidx.lifecycle.LiveData
import api.ApiClient

/**
 * Whether airplane mode is on, kept current while observed (the strict-mode checklist requires it
 * on before a test starts; the strict-mode view model holds it under this name).
 */
class FileCache : LiveData<Boolean>() {
    private val context: Context get() = ApiClient.requireAppContext()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = update()
    }

    private fun update() {
        postValue(Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0)
    }

    override fun onActive() {
        context.registerReceiver(receiver, IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED))
        update()
    }

    override fun onInactive() {
        context.unregisterReceiver(receiver)
    }
}

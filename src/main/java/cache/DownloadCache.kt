package cache

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.LiveData
import api.ApiClient

/**
 * Whether Bluetooth is on, kept current while observed (the strict-mode checklist requires it off
 * before a test starts; the strict-mode view model holds it under this name).
 */
class DownloadCache : LiveData<Boolean>() {
    private val context: Context get() = ApiClient.requireAppContext()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = update()
    }

    private fun update() {
        val adapter: BluetoothAdapter? = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
        postValue(adapter?.isEnabled == true)
    }

    override fun onActive() {
        context.registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
        update()
    }

    override fun onInactive() {
        context.unregisterReceiver(receiver)
    }
}

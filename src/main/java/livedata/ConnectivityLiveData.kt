package livedata

import android.bluetooth.BluetoothAdapter
import android.content.Context
import com.tellefen.android.core.extensions.isBluetoothEnabled

/** True while Bluetooth is on; strict mode requires it off ("Bluetooth Turned Off"). */
class ConnectivityLiveData : SystemBroadcastLiveData(BluetoothAdapter.ACTION_STATE_CHANGED) {
    override fun read(context: Context): Boolean = context.isBluetoothEnabled
}

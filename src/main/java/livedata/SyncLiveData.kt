package livedata

import android.content.Context
import android.content.Intent
import android.provider.Settings

/** True while airplane mode is on; strict mode requires it ("Airplane Mode Enabled"). */
class SyncLiveData : SystemBroadcastLiveData(Intent.ACTION_AIRPLANE_MODE_CHANGED) {
    override fun read(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
}

/*
 * Checks that a SyncLiveData made after the app's startup initializers reports the airplane-mode
 * setting and reports it again when an ACTION_AIRPLANE_MODE_CHANGED broadcast arrives, observed
 * through a forever observer that records each emitted value.
 */
package livedata

import android.content.Intent
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import startup.AppInitializer

/** The airplane-mode condition of a strict-mode test (P6) follows the device setting's broadcasts. */
@RunWith(RobolectricTestRunner::class)
class StrictModeSignalsTest {
    @Test
    fun airplaneModeIsReadAgainOnEachBroadcast() {
        val app = RuntimeEnvironment.getApplication()
        AppInitializer.initialize(app)
        // The setting is on before the live data exists, so the first value it reports is expected
        // to be true.
        Settings.Global.putInt(app.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 1)
        val signal = SyncLiveData()
        val seen = mutableListOf<Boolean>()
        signal.observeForever { seen += it }
        Settings.Global.putInt(app.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0)
        app.sendBroadcast(Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED))
        // The broadcast is handled on the main looper, so nothing changes until it is idled.
        ShadowLooper.idleMainLooper()
        // distinct() lets a repeated value pass, so only the order true then false is required.
        assertEquals(listOf(true, false), seen.distinct())
        assertEquals(false, signal.value)
    }
}

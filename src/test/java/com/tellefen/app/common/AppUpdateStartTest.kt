package com.tellefen.app.common

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.GraphicsMode
import testsupport.AppStart

/**
 * C4 from the app's start: Home's update banner. Play's in-app update needs the Play Store app, so
 * the factory the app asks hands out the library's own testing fake ([FakeAppUpdateManager]),
 * which stands for a Play Store that offers an update.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    qualifiers = "w411dp-h891dp-xhdpi",
    shadows = [AppUpdateStartTest.PlayStoreUpdates::class],
    instrumentedPackages = ["com.google.android.play.core.appupdate"],
)
class AppUpdateStartTest {
    /** The update manager the app creates: the library's fake, one per run. */
    @Implements(AppUpdateManagerFactory::class)
    class PlayStoreUpdates {
        companion object {
            var manager: FakeAppUpdateManager? = null

            @JvmStatic
            @Implementation
            fun create(context: Context): AppUpdateManager = manager!!
        }
    }

    /** C4: the banner offers the update, its button starts the flexible flow, then restarts into it. */
    @Test
    fun theBannerStartsTheUpdateAndInstallsItOnceDownloaded() {
        val play = FakeAppUpdateManager(RuntimeEnvironment.getApplication()).apply { setUpdateAvailable(Int.MAX_VALUE) }
        PlayStoreUpdates.manager = play
        val home = AppStart.home()
        AppStart.waitFor(home, "A new version of the app is available.")
        AppStart.click(home, "Update")
        assertTrue(AppStart.until { play.isConfirmationDialogVisible })

        play.userAcceptsUpdate()
        play.downloadStarts()
        play.downloadCompletes()
        AppStart.waitFor(home, "The update is ready. Restart the app to install it.")
        AppStart.click(home, "Restart")
        assertTrue(AppStart.until { play.isInstallSplashScreenVisible })
    }

    /** C4 with no update on offer: Home shows no update banner. */
    @Test
    fun noBannerShowsWithoutAnUpdate() {
        PlayStoreUpdates.manager = FakeAppUpdateManager(RuntimeEnvironment.getApplication())
        val home = AppStart.home()
        assertFalse(AppStart.until(3_000) { "A new version of the app is available." in AppStart.texts(home) })
    }
}

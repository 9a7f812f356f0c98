package base

import androidx.work.Configuration
import startup.AppInitializer

/**
 * The application base: runs [AppInitializer] first, and gives WorkManager its configuration on
 * demand (the app's manifest has no merged library initialisers).
 */
open class BaseApplication : android.app.Application(), Configuration.Provider {
    override fun onCreate() {
        super.onCreate()
        AppInitializer.initialize(this)
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()
}

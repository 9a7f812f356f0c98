package app.navigation

import android.os.Build
import analytics.AnalyticsProvider
import androidx.appcompat.app.AppCompatDelegate

object ThemeSettings {
    @JvmField
    var themeName = "system"

    @JvmStatic
    fun setTheme(currentTheme : String?) {
        // A null argument keeps the stored theme and skips analytics but still reapplies the mode.
        currentTheme?.let {
            themeName = currentTheme

            // Log theme change
            AnalyticsProvider.get().setUserProperty("theme", themeName)
        }

        when (themeName) {
            "dark" -> AppCompatDelegate.setDefaultNightMode(2)
            "light" -> AppCompatDelegate.setDefaultNightMode(1)
            else -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    AppCompatDelegate.setDefaultNightMode(-1) // Follow system
                }else {
                    AppCompatDelegate.setDefaultNightMode(3) //Auto Battery
                }
            }
        }
    }
}

package preferences

import androidx.preference.Preference
import app.navigation.ThemeSettings

/**
 * Reacts to a setting the user changed in Settings before it is stored. Kind 3, the theme:
 * applies the picked theme ("light", "dark" or "system") at once. The change is always kept.
 */
class PreferenceListeners(val kind: Int) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        when (kind) {
            3 -> ThemeSettings.setTheme(newValue as String)
        }
        return true
    }
}

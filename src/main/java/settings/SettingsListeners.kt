package settings

import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

/**
 * Change listeners of Settings that act on the screen itself. Kind 1, the view layout (testers
 * only): the screens are built again with the picked layout once the change is stored.
 */
class SettingsListeners(val kind: Int, val fragment: PreferenceFragmentCompat) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        when (kind) {
            1 -> fragment.activity?.let { activity -> activity.window.decorView.post { activity.recreate() } }
        }
        return true
    }
}

/*
 * Stand-in for androidx.preference's Preference.OnPreferenceChangeListener under the minified role
 * name the merged app classes implement (Preference.c_2): d(preference, newValue) applies the new
 * value, after which the change is accepted (onPreferenceChange answers true).
 */
package androidx.preference

import java.io.Serializable

interface c_2 : Preference.OnPreferenceChangeListener {
    fun d(preference: Preference, value: Serializable?)

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        d(preference, newValue as Serializable?)
        return true
    }
}

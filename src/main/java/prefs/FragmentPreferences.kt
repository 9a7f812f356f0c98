package prefs

import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import preferences.PreferencesProvider

/** The app's preferences file [name], as a screen reads it. */
fun Fragment.getPreferences(name: String): SharedPreferences = PreferencesProvider.getPreferences(name)

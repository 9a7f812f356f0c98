package storage

import android.content.SharedPreferences
import preferences.PreferencesProvider

/** The app's shared preferences file [name] (the screens keep their state under short file names such as "pq-mng-v1"). */
fun prefs(name: String): SharedPreferences = PreferencesProvider.getPreferences(name)

/** The app's named SharedPreferences ([PreferencesProvider]), as the personalize screen's preparation names them. */
typealias PreferenceStore = PreferencesProvider

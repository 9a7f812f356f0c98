package prefs

/** The app's named SharedPreferences ([preferences.PreferencesProvider]), as the personalize screen's start names them. */
typealias PrefsStore = preferences.PreferencesProvider

package preferences

import android.content.Context

/** The name of the app's default preferences (PreferenceManager's), which the Settings screen writes. */
val Context.preferencesName: String get() = packageName + "_preferences"

object PreferencesNameProvider {
    @JvmStatic fun defaultName(context: Context): String = context.preferencesName
}

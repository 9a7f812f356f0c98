package preferences

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.preference.PreferenceManager

/** The default preferences key of how chapter and topic cards show practice statistics. */
const val STATISTICS_TYPE_KEY = "pyq_chapter_statistics_type"

/**
 * The chosen statistics type ("default", "correct_wrong" or "none"; "default" until one is
 * chosen), read from the default preferences and updated while it changes on screen.
 */
@Composable
fun rememberStatisticsType(): String? {
    val context = LocalContext.current
    val preferences = remember(context) { PreferenceManager.getDefaultSharedPreferences(context) }
    var type by remember(preferences) { mutableStateOf(preferences.getString(STATISTICS_TYPE_KEY, "default")) }
    DisposableEffect(preferences) {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { changed, key ->
            if (key == STATISTICS_TYPE_KEY) type = changed.getString(STATISTICS_TYPE_KEY, "default")
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        onDispose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }
    return type
}

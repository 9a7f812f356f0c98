package notifications

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import composables.LastPermTimeLiveData
import preferences.PreferencesProvider

/** The preferences file and key holding when the home screen last asked to allow notifications. */
const val NOTIFICATION_PREFERENCES = "notification"
const val LAST_NOTIFICATION_PROMPT = "last_perm_time"

/**
 * When (epoch millis) the home card last asked to allow notifications (either of its buttons,
 * under the key LastPermTimeLiveData reads); 0 if never. Home observes it through
 * [LastPermTimeLiveData], so the card goes as soon as a button stores the time.
 */
@Composable
fun getLastNotificationTime(): Long {
    val time = remember { LastPermTimeLiveData(PreferencesProvider.getPreferences(NOTIFICATION_PREFERENCES)) }
    return time.observeAsState(time.preferences.getLong(LAST_NOTIFICATION_PROMPT, 0L)).value ?: 0L
}

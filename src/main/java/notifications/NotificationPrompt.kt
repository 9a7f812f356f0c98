package notifications

import preferences.PreferencesProvider

/** The preferences file and key holding when the home screen last asked to allow notifications. */
const val NOTIFICATION_PREFERENCES = "notification"
const val LAST_NOTIFICATION_PROMPT = "last_perm_time"

/**
 * When (epoch millis) the home card last asked to allow notifications (either of its buttons,
 * under the key LastPermTimeLiveData reads); 0 if never.
 */
fun getLastNotificationTime(): Long =
    PreferencesProvider.getPreferences(NOTIFICATION_PREFERENCES).getLong(LAST_NOTIFICATION_PROMPT, 0L)

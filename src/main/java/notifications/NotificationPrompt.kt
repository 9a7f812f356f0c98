package notifications

import preferences.PreferencesProvider

/** The preferences file and key holding when the home screen last asked to allow notifications. */
const val NOTIFICATION_PREFERENCES = "notification"
const val LAST_NOTIFICATION_PROMPT = "last_prompt_time"

/** When (epoch millis) the user last dismissed the notification prompt; 0 if never. */
fun getLastNotificationTime(): Long =
    PreferencesProvider.getPreferences(NOTIFICATION_PREFERENCES).getLong(LAST_NOTIFICATION_PROMPT, 0L)

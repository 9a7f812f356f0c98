package composables

import android.content.SharedPreferences

/**
 * Exposes one long preference under a fixed key as live data, falling back to 0 by converting the
 * default through Number.
 */
class LastPermTimeLiveData(override val preferences: SharedPreferences) : PrefLiveData<Long>(preferences, EXTRA_LAST_PERM_TIME, 0L) {
  override fun readValue(defaultValue: Any?, key: String): Any? {
    return preferences.getLong(key, (defaultValue as Number).toLong())
  }

  companion object {
    private const val EXTRA_LAST_PERM_TIME = "last_perm_time"
  }
}

/*
 * Exposes one string preference under a fixed key as live data, reading it with getString and
 * falling back to "default".
 */
package composables

import android.content.SharedPreferences

class ChapterStatisticsTypeLiveData(override val preferences: SharedPreferences) : PrefLiveData<String>(preferences, EXTRA_PYQ_CHAPTER_STATUS_TYPE, "default") {
  override fun readValue(defaultValue: Any?, key: String): Any? {
    return preferences.getString(key, defaultValue as String?)
  }

  companion object {
    private const val EXTRA_PYQ_CHAPTER_STATUS_TYPE = "pyq_chapter_statistics_type"
  }
}

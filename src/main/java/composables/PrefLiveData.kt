package composables

import android.content.SharedPreferences
import androidx.lifecycle.F_2

/**
 * Base class for live data backed by a single SharedPreferences entry. Observers are updated
 * whenever that entry changes; the stored value is read with [defaultValue] as fallback.
 */
abstract class PrefLiveData<T : Any>(open val preferences: SharedPreferences, open val key: String, open val defaultValue: T?) : F_2<T?>() {
  /**
   * The stored value is pushed before the listener is registered, so observers get it right away
   * rather than after the next change.
   */
  final override fun g() {
    val prefsValue: Any? = readValue(defaultValue, key)
    @Suppress("UNCHECKED_CAST")
    k(prefsValue as T?)
    preferences.registerOnSharedPreferenceChangeListener(listener)
  }
  /**
   * This removes the same listener instance that g() registered.
   */
  final override fun h() {
    preferences.unregisterOnSharedPreferenceChangeListener(listener)
  }

  /**
   * Subclasses read the key with the matching typed getter.
   */
  abstract fun readValue(defaultValue: Any?, key: String): Any?

  val listener = PrefsChangeListener(0, this)
}

package composables

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData

/**
 * Base class for live data backed by a single SharedPreferences entry. Observers are updated
 * whenever that entry changes; the stored value is read with [defaultValue] as fallback.
 */
abstract class PrefLiveData<T : Any>(open val preferences: SharedPreferences, open val key: String, open val defaultValue: T?) : MutableLiveData<T?>() {
  /**
   * The stored value is pushed before the listener is registered, so observers get it right away
   * rather than after the next change.
   */
  final override fun onActive() {
    val prefsValue: Any? = readValue(defaultValue, key)
    @Suppress("UNCHECKED_CAST")
    setValue(prefsValue as T?)
    preferences.registerOnSharedPreferenceChangeListener(listener)
  }
  /**
   * This removes the same listener instance that onActive() registered.
   */
  final override fun onInactive() {
    preferences.unregisterOnSharedPreferenceChangeListener(listener)
  }

  /**
   * Subclasses read the key with the matching typed getter.
   */
  abstract fun readValue(defaultValue: Any?, key: String): Any?

  val listener = PrefsChangeListener(0, this)
}

/*
 * Reacts to shared preference changes in one of two ways chosen by kind. Kind 0 re-reads the
 * owning PrefLiveData's entry, and any other kind rechecks for tests on a HomeFragment.
 */
package composables

import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import com.tellefen.app.common.HomeFragment
import com.tellefen.app.common.RecheckForTestCoroutine
import composehelpers.k
import kotlinx.coroutines.launch

class PrefsChangeListener(val kind: Int, val owner: Any) : android.content.SharedPreferences.OnSharedPreferenceChangeListener {
  override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, changedKey: String?) {
    when (kind) {
      0 -> {
        @Suppress("UNCHECKED_CAST")
        val olv = owner as PrefLiveData<Any>
        // Changes to other keys in the same preferences are ignored.
        if (olv.key == changedKey) {
          val k = olv.key
          val value = olv.readValue(olv.defaultValue, k)
          olv.k(value)
        }
        return
      }
    }
    // Any key change starts a recheck.
    val stateModel = (owner as HomeFragment).stateViewModel
    stateModel.viewModelScope.launch(block = RecheckForTestCoroutine(stateModel, null))
  }
}

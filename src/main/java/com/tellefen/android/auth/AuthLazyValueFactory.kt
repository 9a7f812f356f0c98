/*
 * Provides a function object that builds one of several unrelated values, picked by the integer
 * given at construction. Each invoke builds a new value, and callers must cast the Any result to
 * the type of their case. The values include Compose state holders, colour lists, preference
 * stores, a cookie jar, a user LiveData filled in the background, and a manifest flag.
 */
package com.tellefen.android.auth

import android.graphics.Color
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import api.ApiClient
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import preferences.PreferencesProvider
import model.UserData

/**
 * The selector is fixed for the object's lifetime, so each instance always yields the same kind of
 * value.
 */
class AuthLazyValueFactory(private val selector: Int) : () -> Any {
    override fun invoke(): Any = when (selector) {
        0 -> {
            val liveData = MutableLiveData<UserData>()
            // The LiveData is returned before loadCurrentUser finishes, so observers may see no
            // value at first.
            ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
                EGAuth.loadCurrentUser(liveData)
            }
            liveData
        }
        1 -> mutableStateOf("")
        // Selectors 2 and 9 build the same two-colour list.
        2 -> run {
            val gradients = listOf(
                ComposeColor(Color.parseColor("#56ab2f")),
                ComposeColor(Color.parseColor("#a8e063"))
            )
            gradients
        }
        3 -> mutableStateOf(null)
        4 -> mutableStateOf(null)
        5 -> PreferencesProvider.getPreferences("pq.work")
        6 -> mutableStateOf("resume")
        7 -> mutableStateOf(false)
        8 -> {
            val context = ApiClient.getAppContext()
            // getString returns the default "1" when the key is absent, so !! fails only if a null
            // was stored under the key.
            val order = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pq_chapter_question_order", "1")!!
            mutableStateOf(order)
        }
        9 -> listOf(
            ComposeColor(Color.parseColor("#56ab2f")),
            ComposeColor(Color.parseColor("#a8e063"))
        )
        10 -> Unit
        11 -> PreferencesProvider.getPreferences("eg-test-storage-v1")
        12 -> "tellefen://tools/tracking"
        13 -> Unit
        14 -> mapOf(0 to 24, 1 to 365, 2 to 52)
        15 -> mutableStateOf(false)
        16 -> {
            val cache = SetCookieCache()
            // Cookies are stored in their own "app_cookies" preferences, apart from the other
            // stores created here.
            val preferences = PreferencesProvider.getPreferences("app_cookies")
            val persistor = SharedPrefsCookiePersistor(preferences)
            // The jar fills the cache with the cookies stored in the preferences.
            PersistentCookieJar(cache, persistor)
        }
        else -> ApiClient.getAppInfo().metaData.getBoolean("com.tellefen.android.core.IS_NEW_APP", false)
    }
}

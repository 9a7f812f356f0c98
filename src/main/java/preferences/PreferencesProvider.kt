package preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import api.ApiClient
import com.tellefen.android.core.ui.UiState
import uistate.isError
import uistate.isLoading
import uistate.isSuccess

/**
 * The app's named SharedPreferences, and the questions screens ask of them and of a [UiState]:
 * whether a user is signed in (the user is cached in core.auth / user.data) and whether data goes
 * to the server or stays on the device (the "local storage mode" setting).
 */
object PreferencesProvider {
    /** Preference file holding the signed-in user. */
    private const val AUTH_PREFERENCES = "core.auth"
    private const val LOCAL_STORAGE_MODE = "local_storage_mode_enabled"

    @JvmStatic fun get(name: String): SharedPreferences =
        ApiClient.requireAppContext().getSharedPreferences(name, Context.MODE_PRIVATE)
    @JvmStatic fun getPreferences(name: String): SharedPreferences = get(name)
    @JvmStatic fun preferences(name: String): SharedPreferences = get(name)
    @JvmStatic fun sharedPreferences(name: String): SharedPreferences = get(name)
    @JvmStatic fun instance(name: String): SharedPreferences = get(name)
    @JvmStatic fun open(name: String): SharedPreferences = get(name)

    /** A signed-in user is cached. */
    @JvmStatic fun isLoggedIn(): Boolean = get(AUTH_PREFERENCES).getString("user.data", null) != null

    /**
     * Data is kept on the server: a user is signed in and has not turned on local storage mode
     * (Settings), in which tests and bookmarks stay on the device.
     */
    @JvmStatic fun shouldUseRemote(): Boolean = isLoggedIn() &&
        !PreferenceManager.getDefaultSharedPreferences(ApiClient.requireAppContext()).getBoolean(LOCAL_STORAGE_MODE, false)
    @JvmStatic fun useRemoteSource(): Boolean = shouldUseRemote()
    @JvmStatic fun isRemoteEnabled(): Boolean = shouldUseRemote()
    @JvmStatic fun isSyncEnabled(): Boolean = shouldUseRemote()

    @JvmStatic fun isLoading(state: UiState<*, *>?): Boolean = state.isLoading()
    @JvmStatic fun isError(state: UiState<*, *>?): Boolean = state.isError()
    @JvmStatic fun isSuccess(state: UiState<*, *>?): Boolean = state.isSuccess()
    @JvmStatic fun isLoaded(state: UiState<*, *>?): Boolean = state.isSuccess()
    @JvmStatic fun shouldShow(state: UiState<*, *>?): Boolean = state.isSuccess()
    @JvmStatic fun hasData(state: UiState<*, *>?): Boolean = state.isSuccess()
}

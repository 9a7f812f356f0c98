/*
 * Produces initial values for lazily created state or settings, chosen by an integer kind. Results
 * include values passed to v_2.f, state holders starting at false, true or 0, the current user's
 * email or an empty string, a flow starting at "en", and a pager. Other kinds read remote config,
 * app metadata, the version code or the debuggable flag, or fetch the activity system service.
 * Nothing is cached here: every invoke builds a new object or reads its source again.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import android.app.ActivityManager
import android.os.Build
import androidx.compose.runtime.v_2
import androidx.compose.runtime.x1_2
import appinfo.AppEnvironment
import com.tellefen.android.auth.AuthManager
import com.tellefen.android.pastyearquestion.paging.PYQQuizzesRemoteSource as QuestionPager
import com.tellefen.android.tools.ui.ToolsDeepLinks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import kotlinx.coroutines.flow.MutableStateFlow
import composehelpers.f

class LoginStateInitializer(val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // The structural equality policy means writing an equal value to these states is not
        // treated as a change.
        val policy = androidx.compose.runtime.structuralEqualityPolicy<Any?>()
        // Kinds 0 to 24 have branches; any other value returns the ActivityManager system service.
        return when (kind) {
            0 -> v_2.f(false, policy)
            1 -> v_2.f(false, policy)
            2 -> {
                val user = AuthManager.getCurrentUser()
                // A missing user or a null email starts the field as an empty string.
                androidx.compose.runtime.mutableStateOf(user?.email ?: "", policy)
            }

            // Kinds 3, 6, 12 and 17 produce only Unit.
            3 -> Unit
            4 -> v_2.f(false, policy)
            5 -> MutableStateFlow("en")
            6 -> Unit
            7 -> androidx.compose.runtime.mutableIntStateOf(0)
            8 -> androidx.compose.runtime.mutableStateOf(true, policy)
            9 -> QuestionPager()
            10 -> v_2.f(false, policy)
            11 -> v_2.f("same", policy)
            12 -> Unit
            13 -> androidx.compose.runtime.mutableIntStateOf(0)
            14 -> androidx.compose.runtime.mutableStateOf(false, policy)
            15 -> RemoteConfig.getInstance().getBoolean("subs_badge_enabled")
            16 -> {
                // Touches the routes holder so it is initialized before the route is used
                ToolsDeepLinks.routes
                "tellefen://tools/reminder"
            }

            17 -> Unit
            // Yields the 24 integers 0 through 23 as a list.
            18 -> (0..23).toList()
            19 -> AppEnvironment.featureEnabled.value as Boolean
            20 -> v_2.f(false, policy)
            // Returns the text "null" when the key is absent; a null metaData bundle would throw
            // instead.
            21 -> AppEnvironment.applicationInfo().metaData.getString("com.truecaller.android.sdk.ClientId", "null")
            22 -> {
                val packageInfo = AppEnvironment.packageInfo()
                // longVersionCode exists from API 28; older releases widen the int versionCode to
                // Long.
                if (Build.VERSION.SDK_INT >= 28) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
            }

            // Flag 2 is ApplicationInfo.FLAG_DEBUGGABLE
            23 -> (AppEnvironment.context().applicationInfo.flags and 2) != 0
            // Missing metadata defaults to false.
            24 -> AppEnvironment.applicationInfo().metaData.getBoolean("com.tellefen.android.core.IS_MAIN_APP", false)
            else -> AppEnvironment.context().getSystemService("activity") as ActivityManager
        }
    }
}

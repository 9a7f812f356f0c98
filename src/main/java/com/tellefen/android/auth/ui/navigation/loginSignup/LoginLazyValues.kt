/*
 * Builds values on demand, one per variant: Compose state holders with their initial values,
 * shared singletons, a main-thread Handler, a remote config flag, fixed constants, and a random
 * URL-safe string for any variant above 28. Several variants return Unit and build nothing.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import api.ApiClient
import com.tellefen.android.auth.EGAuth
import com.tellefen.android.pastyearquestion.database.PastYearQuestionDatabase
import com.tellefen.android.tests.paging.TestHistoryRemoteSource
import java.security.SecureRandom
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class LoginLazyValues(private val variant: Int) : Function0<Any> {

    override fun invoke(): Any {
        return when (variant) {
            // The !! makes a missing meta-data entry throw instead of returning null.
            0 -> ApiClient.applicationInfo().metaData.getString("com.tellefen.android.auth.google_client_id")!!
            1 -> {
                val user = EGAuth.getCurrentUser()
                // With no signed-in user, or a null name, the state starts as an empty string;
                // variant 2 does the same for the email.
                mutableStateOf(user?.name ?: "", structuralEqualityPolicy())
            }
            2 -> {
                val user = EGAuth.getCurrentUser()
                mutableStateOf(user?.email ?: "", structuralEqualityPolicy())
            }
            3 -> Handler(Looper.getMainLooper())
            4 -> Unit
            5 -> PastYearQuestionDatabase.Companion.getInstance()
            6 -> Unit
            7 -> Unit
            8 -> mutableStateOf("", structuralEqualityPolicy())
            9 -> mutableStateOf(true, structuralEqualityPolicy())
            10 -> PastYearQuestionDatabase.Companion.getInstance()
            11 -> mutableStateOf(false, structuralEqualityPolicy())
            12 -> Unit
            13 -> Unit
            14 -> mutableIntStateOf(0)
            15 -> mutableStateOf("unattempted", structuralEqualityPolicy())
            16 -> TestHistoryRemoteSource()
            17 -> mutableIntStateOf(0)
            18 -> Unit
            19 -> mutableStateOf("default", structuralEqualityPolicy())
            20 -> mutableIntStateOf(1)
            21 -> FirebaseRemoteConfig.getInstance().getBoolean("subs_badge_enabled")
            22 -> 2
            23 -> Unit
            24 -> Unit
            25 -> Unit
            26 -> "tellefen://tools/tasks"
            27 -> Unit
            28 -> {
                // Yields [2, 3, 4, 5, 6, 7, 1]: the range 2 to 7 with 1 appended at the end,
                // returned as a new read-only list.
                val list = (2..7).toMutableList()
                list.add(1)
                list.toList()
            }
            else -> {
                // 64 random bytes encode to 86 characters, since padding is dropped and no line
                // break is added; a new SecureRandom is created on each call.
                val bytes = ByteArray(64)
                SecureRandom().nextBytes(bytes)
                // 11 = URL_SAFE | NO_WRAP | NO_PADDING
                Base64.encodeToString(bytes, 11)
            }
        }
    }
}

package com.tellefen.android.auth.ui.navigation.profile

import android.widget.Toast
import com.tellefen.android.auth.EGAuth
import com.tellefen.android.auth.R
import com.tellefen.android.core.ServiceException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.signOutCoroutine(fragment: UserProfileFragment) {
    try {
        // Sign-out runs off the main thread; only ServiceException is caught, other failures reach
        // the caller.
        withContext(Dispatchers.IO) {
            EGAuth.signOut(true)
        }
    } catch (e: ServiceException) {
        // No toast once the scope is cancelled; a null message falls back to the generic error
        // text.
        if (this.isActive) Toast.makeText(
            fragment.requireContext(),
            e.message ?: fragment.getString(R.string.something_wrong_try_later),
            Toast.LENGTH_LONG
        ).show()
    }
}

/**
 * The sign-out as a coroutine block in its decompiled call form (ProfileNameActions launches
 * `SignOutCoroutine(fragment, null)`; the second argument is the continuation slot, unused).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun SignOutCoroutine(fragment: UserProfileFragment, completion: Any?): suspend CoroutineScope.() -> Unit =
    { signOutCoroutine(fragment) }

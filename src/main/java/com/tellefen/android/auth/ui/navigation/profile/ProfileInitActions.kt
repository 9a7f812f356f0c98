/*
 * Dispatches on index for the profile fragment. Index 0 returns a new TokenClient on the
 * fragment's context, and index 1 navigates to the gender update route. Any other index fetches a
 * token from the TokenClient in fragment.composeLazy and, on completion, launches
 * ChangePasswordSuspendLambda in the fragment's lifecycleScope.
 */
package com.tellefen.android.auth.ui.navigation.profile

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.tellefen.android.auth.AuthSideEffectHandler
import com.tellefen.android.auth.AuthNavigationActions
import app.keys.NavigationHelper
import app.navigation.NavigationHelpers

class ProfileInitActions(private val fragment: UserProfileFragment, private val index: Int) :
    () -> Any {
    override fun invoke(): Any {
        when (index) {
            0 -> return TokenClient(fragment.requireContext())

            1 -> {
                NavigationHelpers.navigateWithOptions(
                    NavigationHelper.findNavController(fragment),
                    "auth-profile-update-gender",
                    AuthNavigationActions(4)
                )
            }

            else -> (fragment.composeLazy.value as TokenClient).getToken().addOnCompleteListener { task -> fragment.lifecycleScope.launch { ChangePasswordSuspendLambda(task, fragment)(this) } }
        }
        // Only index 0 yields a real value; the other branches give Unit.
        return Unit
    }
}

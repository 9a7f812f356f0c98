/*
 * Index 0 navigates to the change-name route with NavBuilderActions(8). Any other index launches
 * SignOutCoroutine in the view lifecycle scope, so that sign-out is tied to the fragment's view
 * lifecycle rather than the fragment's own.
 */
package com.tellefen.android.auth.ui.navigation.profile

import androidx.lifecycle.lifecycleScope
import app.keys.NavigationHelper
import kotlinx.coroutines.launch
import navigation.NavBuilderActions
import app.navigation.NavigationHelpers

class ProfileNameActions(private val fragment: UserProfileFragment, private val index: Int) :
    () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                NavigationHelpers.navigateWithOptions(
                    NavigationHelper.findNavController(fragment),
                    "auth-profile-change-name",
                    NavBuilderActions(8)
                )
            }

            else -> fragment.viewLifecycleOwner.lifecycleScope.launch(
                block = SignOutCoroutine(fragment, null)
            )
        }
    }
}

package com.tellefen.android.auth.ui.navigation.profile

import app.keys.NavigationHelper
import app.navigation.NavigationHelpers
import com.tellefen.android.auth.AuthNavigationActions

/**
 * The profile rows' taps by index: 1 the picture (ProfileEmailItem) opens the change-picture
 * screen, 2 the email row's Change (ProfileChangeEmailButton) opens the change-email screen.
 */
class ProfileClickActions(private val fragment: UserProfileFragment, private val index: Int) : () -> Unit {
    override fun invoke() {
        val route = when (index) {
            1 -> "auth-profile-change-picture"
            2 -> "auth-profile-change-email"
            else -> throw IllegalArgumentException("unknown index $index")
        }
        NavigationHelpers.navigateWithOptions(NavigationHelper.findNavController(fragment), route, AuthNavigationActions(4))
    }
}

/*
 * Builds the email row of the profile list by handing fragment.ProfileField the localized title,
 * the user's email or an empty string, and two content lambdas: ProfileEmailLabel for the verified
 * icon and ProfileChangeEmailButton for the trailing "Change" text. Both lambdas share the same
 * state, so one update to it can change the email, the icon and the button together.
 */
package com.tellefen.android.auth.ui.navigation.profile

import androidx.compose.foundation.lazy.c_2
import androidx.compose.runtime.internal.b_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import com.tellefen.android.auth.R
import model.UserData
import utils.DeviceUtils
import composehelpers.s
import composehelpers.w

class ProfileEmailSection(private val fragment: UserProfileFragment, private val state: q0_2<*>) :
    (c_2, j_2, Int) -> Unit {

    override fun invoke(scope: c_2, composer: j_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.w()
        } else {
            val title = DeviceUtils.stringResource(R.string.profile_email, composer)
            val email = (state.value as UserData?)?.email.orEmpty()
            // Verified icon next to the title
            val label = b_2.c<Any>(-955403077, ProfileEmailLabel(state), composer)
            // User wants to update the email
            val trailingContent = b_2.c<Any>(405067162, ProfileChangeEmailButton(fragment, state), composer)
            fragment.ProfileField(title, email, label, trailingContent, null, composer, 3456, 16)
        }
    }
}

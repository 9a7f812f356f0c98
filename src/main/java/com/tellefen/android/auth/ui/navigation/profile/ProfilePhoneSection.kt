/*
 * Builds the phone row of the profile list. fragment.ProfileField gets the localized title, the
 * user's phone or an empty string, and ProfilePhoneLabel for the verified icon. It passes null in
 * the places where the email row gives its trailing button and the name row gives its click.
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

class ProfilePhoneSection(private val fragment: UserProfileFragment, private val state: q0_2<*>) :
    (c_2, j_2, Int) -> Unit {

    override fun invoke(scope: c_2, composer: j_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.w()
        } else {
            val title = DeviceUtils.stringResource(R.string.profile_phone, composer)
            val phone = (state.value as UserData?)?.phone.orEmpty()
            // Verified icon next to the title
            val label = b_2.c<Any>(1768630712, ProfilePhoneLabel(state), composer)
            fragment.ProfileField(title, phone, label, null, null, composer, 384, 24)
        }
    }
}

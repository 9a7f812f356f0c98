/*
 * Shows the verified icon in the success color, with "Email" as the second argument to B1_2.b,
 * only when the state holds a UserData whose isEmailVerified is true; a null user or an unverified
 * email emits nothing.
 */
package com.tellefen.android.auth.ui.navigation.profile

import androidx.compose.material.B1_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import com.tellefen.android.auth.R
import icons.IconProvider
import model.UserData
import resources.ResourceHelpers
import composehelpers.s
import composehelpers.w

class ProfileEmailLabel(state: q0_2<*>) :
    (j_2, Int) -> Unit {

    /**
     * The value is read again on every invocation, so the icon reflects whatever the state holds
     * at that time.
     */
    private val profileState: q0_2<*> = state

    override fun invoke(composer: j_2, changed: Int) {

        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            val user = this.profileState.value as UserData?
            if (user != null && user.isEmailVerified) {
                B1_2.b(
                    IconProvider.verifiedIcon(),
                    "Email",
                    null,
                    ResourceHelpers.colorResource(R.color.success, composer),
                    composer,
                    48,
                    4
                )
            }
        }
    }
}

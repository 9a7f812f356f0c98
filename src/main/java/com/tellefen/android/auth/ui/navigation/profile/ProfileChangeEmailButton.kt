/*
 * Draws a clickable "Change" text in the success color for the email row, but only while the state
 * holds a UserData whose isEmailLocked is false; a null user or a locked email draws nothing. A
 * new UserProfileAction is built only when composer.k(fragment) is true or composer.f() returns
 * j_2.a_2.a. Otherwise the value already returned by composer.f() is passed on as the click.
 */
package com.tellefen.android.auth.ui.navigation.profile

import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import androidx.compose.ui.h_2
import com.tellefen.android.auth.R
import model.UserData
import resources.ResourceHelpers
import composehelpers.D
import composehelpers.E
import composehelpers.L
import composehelpers.a_2
import composehelpers.f
import composehelpers.k
import composehelpers.l
import composehelpers.s
import composehelpers.w
import composehelpers.y
import composehelpers.a

class ProfileChangeEmailButton(private val fragment: UserProfileFragment, private val state: q0_2<*>) :
    (j_2, Int) -> Unit {

    override fun invoke(composer: j_2, changed: Int) {
        // Example: changed = 6 gives 6 and 3 = 2, so when composer.s() is also true only
        // composer.w() runs; changed = 7 gives 3, and the else branch runs.
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            val user = state.value as UserData?
            if (user != null && !user.isEmailLocked) {
                val color = ResourceHelpers.colorResource(R.color.success, composer)
                val style = (composer.y(T3_2.b) as S3_2).l
                val fontWeight = androidx.compose.ui.text.font.C_2.H
                val modifier = h_2.a_2.a
                composer.L(934116447)
                val fragmentChanged = composer.k(fragment)
                var onClick = composer.f()
                if (fragmentChanged || onClick == j_2.a_2.a) {
                    // Index 2 of UserProfileAction; the avatar uses index 1.
                    onClick = UserProfileAction(fragment, 2)
                    composer.E(onClick)
                }
                composer.D()
                R3_2.b(
                    "Change",
                    androidx.compose.foundation.z_2.b(modifier, false, null, onClick as () -> Unit, 7),
                    color, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                    composer, 196614, 0, 65496
                )
            }
        }
    }
}

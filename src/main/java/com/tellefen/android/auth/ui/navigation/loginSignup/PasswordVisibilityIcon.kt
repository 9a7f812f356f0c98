/*
 * Draws the password visibility icon, choosing one of two drawable resources by whether visible is
 * false or true. It passes that painter and the given content description to B1_2.a.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import androidx.compose.material.B1_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import resources.PainterResources
import composehelpers.s
import composehelpers.w
import composehelpers.a

class PasswordVisibilityIcon(
    val visible: q0_2<Boolean>,
    val description: String
) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        // Example: changed 6 has low bits 2, so the composer.s() check decides; changed 0 or 1
        // always draws.
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            B1_2.a(
                PainterResources.painterResource(
                    if (!visible.value) 2131230896 else 2131230897,
                    composer, 0
                ), description, null, 0L, composer, 0, 12
            )
        }
    }
}

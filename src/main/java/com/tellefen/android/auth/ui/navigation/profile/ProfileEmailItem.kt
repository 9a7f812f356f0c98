/*
 * Emits the tappable profile avatar. androidx.compose.ui.text.E_2.h receives the state's photoUrl,
 * which is null when the state holds no user. It also receives a modifier built from h_2.a_2.a
 * with 85f and ShapeConstants.avatarShape, which is then passed through
 * androidx.compose.foundation.z_2.b with a UserProfileAction for index 1 as its lambda. The action
 * is rebuilt under the same conditions as the change-email button's.
 */
package com.tellefen.android.auth.ui.navigation.profile

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.lazy.c_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import androidx.compose.ui.h_2
import model.UserData
import shapes.ShapeConstants
import composehelpers.D
import composehelpers.E
import composehelpers.L
import composehelpers.a_2
import composehelpers.f
import composehelpers.k
import composehelpers.s
import composehelpers.w
import composehelpers.a
import androidx.compose.ui.text.h

class ProfileEmailItem(private val fragment: UserProfileFragment, private val state: q0_2<*>) :
    (c_2, j_2, Int) -> Unit {

    override fun invoke(scope: c_2, composer: j_2, changed: Int) {
        // Example: changed = 16 gives 16 and 0x11 = 16, so if composer.s() is true only
        // composer.w() runs; changed = 17 gives 17, and the avatar is emitted even for a null
        // photoUrl.
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.w()
        } else {
            val user = state.value as UserData?
            val photoUrl = user?.photoUrl
            val modifier = androidx.compose.material.pullrefresh.q_2.k(
                B0_2.l(h_2.a_2.a, 85f),
                ShapeConstants.avatarShape
            )
            // Click handler is remembered and recreated only when the fragment changes
            composer.L(1572810218)
            val fragmentChanged = composer.k(fragment)
            var onClick = composer.f()
            if (fragmentChanged || onClick == j_2.a_2.a) {
                // Index 1 of UserProfileAction; the change-email text uses index 2.
                onClick = UserProfileAction(fragment, 1)
                composer.E(onClick)
            }
            composer.D()
            androidx.compose.ui.text.E_2.h(
                photoUrl,
                androidx.compose.foundation.z_2.b(modifier, false, null, onClick as () -> Unit, 7),
                null, null, null, null, null, 0.0f, null, null, null, null, 0, composer, 0, 0, 16380
            )
        }
    }
}

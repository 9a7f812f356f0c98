/*
 * Draws the date-of-birth profile screen from EGAuth.currentUserLive, observed as state through
 * androidx.work.impl.D_2.q, and emits nothing while that value is null. Otherwise it starts a
 * layout node whose modifier is built from 16f and whose measure policy is built from 8f. Inside
 * that node it emits, in order, a header text, UserDobContent under a computed alpha, a button
 * with a remembered FragmentStateCallback, and SelectedDobContent. The fragment and userState are
 * handed to those children, so the body, button and animated section all read the same state.
 */
package com.tellefen.android.auth.ui.navigation.profile

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.material.a0_2
import androidx.compose.material.g0_2
import androidx.compose.material.h0_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.r0_2
import androidx.compose.ui.node.g_2
import colorutil.ColorMath
import com.tellefen.android.auth.EGAuth
import com.tellefen.android.auth.ui.navigation.loginSignup.FragmentStateCallback
import composeutil.ComposeNodeUtils
import kotlin.jvm.functions.Function2
import utils.DeviceUtils
import com.tellefen.android.auth.R
import composehelpers.A
import composehelpers.B
import composehelpers.D
import composehelpers.E
import composehelpers.F
import composehelpers.J
import composehelpers.K
import composehelpers.L
import composehelpers.a
import composehelpers.a_2
import composehelpers.b
import composehelpers.f
import composehelpers.i
import composehelpers.k
import composehelpers.l
import composehelpers.m
import composehelpers.o
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w
import composehelpers.y

internal class UserProfileDateOfBirthContent(val fragment: UserProfileUpdateDateOfBirthFragment) :
    Function2<j_2, Int, Unit> {

    override operator fun invoke(composer: j_2, changed: Int) {
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            val userState = androidx.work.impl.D_2.q(EGAuth.currentUserLive, composer)
            // With no user, the whole branch is skipped, so neither composer.r() nor composer.J()
            // runs for this node.
            if (userState.value != null) {
                val modifierCompanion = androidx.compose.ui.h_2.a_2.a
                val columnModifier = p0_2.f(B0_2.c, 16f)
                val measurePolicy = androidx.compose.foundation.layout.r_2.a(
                    androidx.compose.foundation.layout.e_2.g(8f),
                    androidx.compose.ui.b_2.a_2.m,
                    composer,
                    6
                )
                // The key hash, local map and modifier are read before the node is started, so the
                // Z0_2.b calls below can write them into it.
                val compoundKeyHash = composer.F()
                val localMap = composer.A()
                val materializedModifier = androidx.compose.ui.g_2.c(composer, columnModifier)
                val nodeFactory = g_2.a_2.b_4

                // Column layout node
                if (composer.u() !is androidx.compose.runtime.d_2) {
                    r0_2.q()
                }
                composer.r()
                // When composer.l() is true, a node is created from nodeFactory through
                // composer.t; otherwise composer.B() is called instead.
                if (composer.l()) {
                    composer.t(nodeFactory)
                } else {
                    composer.B()
                }
                Z0_2.b(g_2.a_2.f, composer, measurePolicy)
                Z0_2.b(g_2.a_2.e_4, composer, localMap)
                val setCompoundKeyHash = g_2.a_2.g
                // The key hash is written only when composer.l() is true or when composer.f()
                // differs from compoundKeyHash.
                if (composer.l() || composer.f() != compoundKeyHash) {
                    ComposeNodeUtils.applyCompoundKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompoundKeyHash)
                }
                Z0_2.b(g_2.a_2.d_4, composer, materializedModifier)
                val columnScope = androidx.compose.foundation.layout.v_2.a

                // Title
                R3_2.b(
                    DeviceUtils.stringResource(R.string.global_header_profilesettings, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composer.y(T3_2.b) as S3_2).f,
                    composer, 0, 0, 65534
                )

                // Body, with a medium content alpha chosen from the content color luminance and theme lightness
                val contentAlphaLocal = g0_2.a_5
                // Example of the alpha choice: when the a0_2.a_5 value's i() is true and luminance
                // is 0.8, the test 0.8 > 0.5 holds and 0.74f is used. When i() is false and
                // luminance is 0.8, the test 0.8 < 0.5 fails and 0.6f is used.
                val contentColor = (composer.y(h0_2.a_5) as androidx.compose.ui.graphics.x_2).a
                androidx.compose.runtime.y_2.a(
                    contentAlphaLocal.b(
                        if (if ((composer.y(a0_2.a_5) as androidx.compose.material.Z_2).i())
                                ColorMath.luminance(contentColor) > 0.5
                            else ColorMath.luminance(contentColor) < 0.5
                        ) 0.74f else 0.6f
                    ),
                    androidx.compose.runtime.internal.b_2.c(-788902532, UserDobContent(fragment, userState), composer),
                    composer,
                    56
                )

                // Remembered click action, recreated when the user state or fragment changes
                composer.L(-1715331386)
                // Both composer.K calls always run because or does not short-circuit. The callback
                // is rebuilt when either result is true or when composer.f() returns j_2.a_2.a,
                // and it is then stored with composer.E.
                val inputsChanged = composer.K(userState) or composer.K(fragment)
                var rememberedClick = composer.f()
                if (inputsChanged || rememberedClick == j_2.a_2.a) {
                    // The callback captures the fragment, the integer 1 and userState.
                    rememberedClick = FragmentStateCallback(fragment, 1, userState)
                    composer.E(rememberedClick)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = rememberedClick as () -> Unit
                composer.D()

                // Aligned in the column through columnScope.a with androidx.compose.ui.b_2.a_2.o,
                // and draws DobActionComposables.buttonContent.
                androidx.compose.material.L_2.b(
                    onClick,
                    columnScope.a(modifierCompanion, androidx.compose.ui.b_2.a_2.o),
                    false,
                    null,
                    null,
                    DobActionComposables.buttonContent,
                    composer,
                    805306368,
                    508
                )

                // Shown while a date is selected
                androidx.compose.animation.s_2.c(
                    columnScope,
                    fragment.selectedDate.value != null,
                    null,
                    null,
                    null,
                    null,
                    androidx.compose.runtime.internal.b_2.c(-1374776732, SelectedDobContent(fragment), composer),
                    composer,
                    1572870,
                    30
                )
                composer.J()
            }
        }
    }
}

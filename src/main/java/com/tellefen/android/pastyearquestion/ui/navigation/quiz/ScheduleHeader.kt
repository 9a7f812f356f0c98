/*
 * Shows the current schedule name, capitalized, next to an icon in a row, followed by a dropdown
 * whose open state is expandedState. The name comes from v_2.b over fragment.viewModel.schedule.
 * The row is emitted inline: w0_2.b gives the measure policy, the node is created or reused, four
 * properties are written, then text, spacer and icon follow before composer.J(). Afterwards z_2.a
 * gets expandedState.value, a dismiss action built on expandedState and ScheduleDropdownContent as
 * its items.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.material.B1_2
import androidx.compose.material.R3_2
import androidx.compose.material.h0_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.r0_2
import app.callbacks.MultiCallback
import com.tellefen.android.auth.ui.navigation.loginSignup.StateActionLambda
import utils.DeviceUtils
import utils.spacer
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
import composehelpers.f
import composehelpers.l
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w
import composehelpers.y
import composehelpers.k

/**
 * expandedState comes from the caller and is passed on to the dismiss action and to
 * ScheduleDropdownContent, so all of them share one state object.
 */
class ScheduleHeader(
    private val fragment: QuizHomeFragment,
    private val expandedState: q0_2<Boolean>
) : (j_2, Int) -> Unit {

    override fun invoke(
        composer: j_2,
        changed: Int
    ) {
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            val scheduleState = androidx.compose.runtime.v_2.b(fragment.viewModel.schedule, composer)
            val companion = androidx.compose.ui.h_2.a_2.a
            // spacing is used twice, as the second padding value and as the spacer size, so
            // changing it moves both.
            val spacing = 8f
            val modifier = p0_2.g(companion, 16f, spacing)
            val verticalAlignment = androidx.compose.ui.b_2.a_2.k

            // Row laid out inline: measure policy, node creation and modifier setup
            val measurePolicy = w0_2.b(androidx.compose.foundation.layout.e_2.a, verticalAlignment, composer, 48)
            // The key hash, local map and the modifier from g_2.c are gathered before the node
            // code, since the property writes below need them.
            val keyHash = composer.F()
            val localMap = composer.A()
            val materialized = androidx.compose.ui.g_2.c(composer, modifier)
            val constructor = androidx.compose.ui.node.g_2.a_2.b_4
            // When u() is not a d_2, r0_2.q() is called before anything is emitted.
            if (composer.u() !is androidx.compose.runtime.d_2<*>) {
                r0_2.q()
            }
            // After r(), l() picks between t(constructor) and B(); the property writes below run
            // in either case.
            composer.r()
            if (composer.l()) {
                composer.t(constructor)
            } else {
                composer.B()
            }
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, measurePolicy)
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The key hash is written when l() is true or when f() returns something other than
            // keyHash, so an unchanged hash skips the call.
            if (composer.l() || composer.f() != keyHash) {
                MultiCallback.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, materialized)

            // The cast needs a String value; for example, "weekly" is shown as "Schedule: Weekly".
            val scheduleName = (scheduleState.value as String).replaceFirstChar { it.uppercase() }
            R3_2.b(
                "Schedule: $scheduleName", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 0, 0, 131070
            )
            DeviceUtils.spacer(composer, B0_2.p(companion, spacing))
            // The fourth argument is field a of the x_2 returned by composer.y(h0_2.a_5), read
            // again on each pass.
            B1_2.b(
                y.d_2.a(),
                "Dropdown",
                null,
                (composer.y(h0_2.a_5) as androidx.compose.ui.graphics.x_2).a,
                composer,
                48,
                4
            )
            // composer.J() comes after the last of the three children, so the dropdown below is
            // emitted outside the text, spacer and icon sequence.
            composer.J()

            // expanded is read once per pass, so the dropdown gets the value current at this pass.
            val expanded = expandedState.value
            composer.L(-364144117)
            // StateActionLambda(expandedState, 8) is rebuilt when K(expandedState) is true or
            // nothing is stored yet.
            val stateChanged = composer.K(expandedState)
            var dismissAction = composer.f()
            if (stateChanged || dismissAction == androidx.compose.runtime.j_2.a_2.a) {
                dismissAction = StateActionLambda(expandedState, 8)
                composer.E(dismissAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onDismissRequest = dismissAction as () -> Unit
            composer.D()
            // The dropdown items come from ScheduleDropdownContent, built with the same fragment
            // and expandedState.
            androidx.compose.material.z_2.a(
                expanded, onDismissRequest, null, 0L, null, null,
                androidx.compose.runtime.internal.b_2.c(
                    -1336514306,
                    ScheduleDropdownContent(fragment, expandedState),
                    composer
                ),
                composer, 1572864, 60
            )
        }
    }
}

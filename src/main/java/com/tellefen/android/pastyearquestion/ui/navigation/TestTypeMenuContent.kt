/*
 * Shows a card only while menuExpanded.value is true; when it is false nothing is emitted. The
 * flow starts by caching a PrepareTimeActions(fragment, 2) lambda in p2, rebuilt only when
 * p2.k(fragment) reports a change or the slot is empty. That lambda goes to q_2.J together with an
 * array holding the current session, and the result is cast to MutableLongState. CounterContent
 * then receives that state, the fragment and menuExpanded, and supplies the card's content.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.ColumnScope as u_2
import composehelpers.SaveableCalls as q_2
import composehelpers.ComposerCalls
import composehelpers.D
import composehelpers.E
import composehelpers.L
import composehelpers.f
import composehelpers.k
import composehelpers.s
import composehelpers.w
import androidx.compose.runtime.j_2
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.q0_2

class TestTypeMenuContent(
    menuExpanded: q0_2<Boolean>,
    fragment: PrepareTestOrPracticeFragment,
) : (u_2, j_2, Int) -> Unit {

    @JvmField
    val fragment: PrepareTestOrPracticeFragment = fragment

    @JvmField
    val menuExpanded: q0_2<Boolean> = menuExpanded

    override fun invoke(p1: u_2, p2: j_2, p3: Int) {
        // Skipped only when bits 0 and 4 of p3 equal 16 and p2.s() is true; then p2.w() runs.
        if ((p3 and 17) != 16 || !p2.s()) {
            val menuExpanded = menuExpanded
            if (menuExpanded.value) {
                val fragment = fragment
                // The array holds exactly one element, the session returned at this composition,
                // and is passed as q_2.J's first argument.
                val dependencies = arrayOf<Any?>(fragment.viewModel.session())

                p2.L(789340092)

                val cachedLambda = p2.k(fragment)
                var lambda = p2.f()
                if (cachedLambda || lambda === androidx.compose.runtime.Composer.Empty) {
                    lambda = PrepareTimeActions(fragment, 2)
                    p2.E(lambda)
                }
                val dismissAction = lambda as () -> Any?

                p2.D()
                // The as cast throws ClassCastException at run time if q_2.J returns anything
                // other than a MutableLongState.
                val dismissHandlerState = q_2.J(
                    dependencies,
                    null,
                    dismissAction,
                    p2,
                    0,
                    6
                ) as MutableLongState

                // The card content is wrapped under the key -388340436, and CounterContent
                // captures the same menuExpanded that gates this block.
                composehelpers.ComposerCalls.run(p2) { androidx.compose.material.Card(content = ComposerCalls.lambda(p2, -388340436, CounterContent( dismissHandlerState, fragment, menuExpanded ))) }
            }
        } else {
            p2.w()
        }
        return Unit
    }
}

package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.u_2
import androidx.compose.material.pullrefresh.q_2
import androidx.compose.runtime.internal.b_2
import androidx.compose.runtime.Composer as j_2
import androidx.compose.runtime.o0_2
import androidx.compose.runtime.MutableState as q0_2

class TestTypeMenuContent(
    menuExpanded: q0_2<Boolean>,
    fragment: PrepareTestOrPracticeFragment,
) : J7.q_2<u_2, j_2, Int, z7.y_2> {

    @JvmField
    val fragment: PrepareTestOrPracticeFragment = fragment

    @JvmField
    val menuExpanded: q0_2<Boolean> = menuExpanded

    /**
     * Emits the menu content only while menuExpanded.value is true. Collapsing it removes the
     * whole block, including the remembered dismiss lambda.
     */
    override fun c(p1: u_2, p2: j_2, p3: Int): z7.y_2 {
        if ((p3 and 17) != 16 || !p2.s()) {
            val menuExpanded = menuExpanded
            if (menuExpanded.value) {
                val fragment = fragment
                val dependencies = arrayOf<Any?>(fragment.viewModel.session())

                p2.L(789340092)

                // PrepareTimeActions is rebuilt only when p2.k(fragment) reports a change or the
                // slot is empty.
                val cachedLambda = p2.k(fragment)
                var lambda = p2.f()
                if (cachedLambda || lambda === androidx.compose.runtime.Composer.Empty) {
                    lambda = PrepareTimeActions(fragment, 2)
                    p2.E(lambda)
                }
                val dismissAction = lambda as J7.a_2<Any?>

                p2.D()
                // The config is passed as the only element of dependencies, together with
                // dismissAction.
                val dismissHandlerState = q_2.J(
                    dependencies,
                    null,
                    dismissAction,
                    p2,
                    0,
                    6
                ) as o0_2<*>

                composehelpers.ComposerCalls.run(p2) { androidx.compose.material.Card(content = b_2.c(-388340436, CounterContent( dismissHandlerState, fragment, menuExpanded ), p2)) }
            }
        } else {
            p2.w()
        }
        return z7.y_2.a
    }
}

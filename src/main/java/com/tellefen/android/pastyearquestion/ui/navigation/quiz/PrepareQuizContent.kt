package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.r0_2
import com.tellefen.android.auth.ui.navigation.profile.UserProfileFilterLambda
import com.tellefen.android.core.ui.UiState
import lambdas.SelectorLambda
import outlines.ComposeOutlines
import uistate.UiStateChecks

/**
 * Draws the quiz preparation screen from fragment's view models.
 */
class PrepareQuizContent(private val fragment: NavigationFragment) : Function2<j_2, Int, Unit> {
    override fun invoke(p1: j_2, p2: Int) {
        val composer = p1
        val changed = p2
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
            return
        }

        val uiState =
            androidx.compose.runtime.v_2.b(fragment.quizViewModel.quizState, composer)
        // Only a success state draws anything. Loading and error states leave this block empty.
        if (UiStateChecks.isSuccess(uiState.value as UiState)) {
            val questionItems =
                androidx.work.impl.D_2.q(fragment.navViewModel.value.questionItems, composer)
                    .value as List<*>
            // An empty keys array goes to q_2.J along with the stored initializer.
            val keys = arrayOfNulls<Any>(0)
            composer.L(838679581)
            var initializer = composer.f()
            val empty = j_2.a_2.a
            // SelectorLambda(9) is created once and then read back from the slot on later passes.
            if (initializer === empty) {
                initializer = SelectorLambda(9)
                composer.E(initializer)
            }
            composer.D()
            val navGrid = androidx.compose.material.pullrefresh.q_2.J(
                keys,
                null,
                initializer as () -> Any?,
                composer,
                3072,
                6
            ) as q0_2

            // The padding of 8f is reused for the column's fourth value, the list arrangement and
            // the button.
            val modifier = androidx.compose.ui.h_2.a_2.a
            val padding = 8f
            val columnModifier = p0_2.j(modifier, 0f, 0f, 0f, padding, 7)
            val measurePolicy = androidx.compose.foundation.layout.r_2.a(
                androidx.compose.foundation.layout.e_2.c,
                androidx.compose.ui.b_2.a_2.m,
                composer,
                0
            )
            val compositeKeyHash = composer.F()
            val localMap = composer.A()
            val materialized = androidx.compose.ui.g_2.c(composer, columnModifier)
            val constructor = androidx.compose.ui.node.g_2.a_2.b_4

            // Emits the column's layout node
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
                throw NullPointerException()
            }
            composer.r()
            // When l() is true the node is built with t(constructor). Otherwise B() is called.
            if (composer.l()) {
                composer.t(constructor)
            } else {
                composer.B()
            }
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, measurePolicy)
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The key hash is rewritten when l() is true or when the stored slot differs from
            // compositeKeyHash.
            if (composer.l() || composer.f() != compositeKeyHash) {
                ComposeOutlines.updateCompositeKeyHash(
                    compositeKeyHash,
                    composer,
                    compositeKeyHash,
                    setCompositeKeyHash
                )
            }
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, materialized)

            val listModifier = ComposeOutlines.listModifier(modifier)
            val arrangement = androidx.compose.foundation.layout.e_2.g(padding)
            composer.L(843025790)
            // The list lambda captures navGrid, questionItems and fragment. A change in any one of
            // them rebuilds it, so it never keeps an old capture.
            val listChanged =
                composer.K(navGrid) or composer.k(questionItems) or composer.k(fragment)
            var listContent = composer.f()
            if (listChanged || listContent === empty) {
                listContent = UserProfileFilterLambda(2, navGrid, questionItems, fragment)
                composer.E(listContent)
            }
            composer.D()
            androidx.compose.foundation.lazy.b_2.a(
                listModifier,
                null,
                null,
                false,
                arrangement,
                null,
                null,
                false,
                listContent as (Any?) -> Unit,
                composer,
                24576,
                238
            )

            val shape = w.i.a
            val colors = androidx.compose.material.J_2.a(
                U.b_2.a(2131100453, composer),
                androidx.compose.ui.graphics.x_2.d,
                composer,
                48,
                12
            )
            val buttonModifier = p0_2.h(B0_2.d(modifier, 1.0f), padding, 0f, 2)
            composer.L(843100916)
            val changedFragment = composer.k(fragment)
            var onClick = composer.f()
            // The click action is cached the same way as the list lambda but depends only on
            // fragment.
            if (changedFragment || onClick === empty) {
                onClick = NavigationFragmentAction(fragment, 1)
                composer.E(onClick)
            }
            composer.D()
            androidx.compose.material.L_2.a(
                onClick as () -> Unit,
                buttonModifier,
                false,
                null,
                null,
                shape,
                null,
                colors,
                null,
                NavigationComposableLambdas.buttonContent,
                composer,
                805306416,
                348
            )
            composer.J()
        }
    }
}

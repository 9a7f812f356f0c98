/*
 * Draws at most one button, chosen by the pager's current page. On page 0 it shows an x1_2.b
 * button holding ScheduleHeader; on page 2 it shows an x1_2.a button with text and icon from
 * QuizFabLambdas. Each button's modifier reads a value from g_2.b that targets 1.0 on that page
 * and 0.0 elsewhere. The isExpanded state comes from q_2.J with an initializer stored once, and
 * the same object goes to the click action and to ScheduleHeader.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.material.x1_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginStateInitializer
import com.tellefen.android.auth.ui.navigation.loginSignup.SelectorCallback
import com.tellefen.android.pastyearquestion.ui.dialogs.StateUpdateAction
import composehelpers.D
import composehelpers.E
import composehelpers.K
import composehelpers.L
import composehelpers.a_2
import composehelpers.f
import composehelpers.i
import composehelpers.j
import composehelpers.s
import composehelpers.w
import composehelpers.a

class QuizTabsContent(
    private val pagerState: androidx.compose.foundation.pager.b_2,
    private val fragment: QuizHomeFragment
) : (j_2, Int) -> Unit {
    override fun invoke(
        composer: j_2,
        changed: Int
    ) {
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            // The target is 1.0 only while pagerState.j() is 0, so moving from page 0 to 1
            // switches it to 0.0. This value is computed on every pass, even when no button is
            // drawn.
            val alpha = androidx.compose.animation.core.g_2.b(
                if (pagerState.j() == 0) 1.0f else 0.0f, null, "", composer, 3072, 22
            )

            // An empty array is passed to q_2.J together with init.
            val inputs = arrayOf<Any?>()
            composer.L(-2147146075)
            // LoginStateInitializer(10) is built only when f() yields the empty marker, then
            // handed to E().
            var initializer = composer.f()
            val empty = androidx.compose.runtime.j_2.a_2.a
            if (initializer == empty) {
                initializer = LoginStateInitializer(10)
                composer.E(initializer)
            }
            @Suppress("UNCHECKED_CAST")
            val init = initializer as () -> Any?
            composer.D()
            // The result is cast to q0_2<Boolean>; the click action and ScheduleHeader both read
            // this single object.
            @Suppress("UNCHECKED_CAST")
            val isExpanded = androidx.compose.material.pullrefresh.q_2.J(
                inputs, null, init, composer, 3072, 6
            ) as q0_2<Boolean>

            // The outer L/D pair wraps the page check itself, so it runs on every pass whether or
            // not the button appears.
            composer.L(-2147140941)
            if (pagerState.j() == 0) {
                composer.L(-2147138805)
                // The click action is rebuilt when K(isExpanded) is true or nothing is stored yet,
                // keeping it bound to the current state object.
                val stateChanged = composer.K(isExpanded)
                var clickAction = composer.f()
                if (stateChanged || clickAction == empty) {
                    clickAction = StateUpdateAction(isExpanded, 11)
                    composer.E(clickAction)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = clickAction as () -> Unit
                composer.D()
                // The button gets the click action, a modifier from the first animated value, and
                // ScheduleHeader as keyed content sharing the same isExpanded.
                x1_2.b(
                    onClick,
                    androidx.compose.ui.draw.i.d((alpha.value as Number).toFloat()),
                    null, null, 0L, 0L, null,
                    androidx.compose.runtime.internal.b_2.c(-973094773, ScheduleHeader(fragment, isExpanded), composer),
                    composer, 12582912, 124
                )
            }
            composer.D()

            // A second value, labelled Scale, targets 1.0 only when pagerState.j() is 2 and 0.0
            // otherwise.
            val scale = androidx.compose.animation.core.g_2.b(
                if (pagerState.j() == 2) 1.0f else 0.0f, null, "Scale", composer, 3072, 22
            )
            // Unlike page 0, no L/D pair wraps this page check; one wraps only the click-action
            // lookup.
            if (pagerState.j() == 2) {
                val modifier = androidx.compose.ui.draw.i.d((scale.value as Number).toFloat())
                val text = QuizFabLambdas.extendedFabText
                composer.L(-2147070300)
                var clickAction = composer.f()
                // SelectorCallback(13) is built on the empty marker alone, with no change check,
                // because it takes nothing from this scope.
                if (clickAction == empty) {
                    clickAction = SelectorCallback(13)
                    composer.E(clickAction)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = clickAction as () -> Unit
                composer.D()
                x1_2.a(
                    text, onClick, modifier, QuizFabLambdas.extendedFabIcon, null, null, 0L, 0L, null,
                    composer, 3126, 496
                )
            }
        }
    }
}

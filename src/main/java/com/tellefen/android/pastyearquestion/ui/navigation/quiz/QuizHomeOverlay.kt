/*
 * Supplies a composable body as a function of a composer and an integer of change flags. The body
 * takes a click handler built from the held fragment and passes it to A1_2.a together with
 * QuizComposables.navigateUpSlot.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.material.A1_2
import androidx.compose.runtime.j_2
import composehelpers.D
import composehelpers.E
import composehelpers.L
import composehelpers.a_2
import composehelpers.f
import composehelpers.k
import composehelpers.s
import composehelpers.w
import composehelpers.a

class QuizHomeOverlay(val fragment: QuizHomeFragment) :
    Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        // The body runs unless the low two bits of changed equal 2 and composer.s() returns true;
        // for example, changed = 6 gives 6 and 3 = 2, so the body runs only if s() is false.
        if ((changed and 3) != 2 || !composer.s()) {
            composer.L(-442807278)
            val item = fragment
            val r = composer.k(item)
            var value = composer.f()
            // A new handler from s_2(22, item) is built and handed to composer.E only when
            // composer.k(item) returns true or composer.f() returns the j_2.a_2.a marker;
            // otherwise the value from f() is reused.
            if (r || value == j_2.a_2.a) {
                value = androidx.work.impl.s_2(22, item)
                composer.E(value)

            }
            @Suppress("UNCHECKED_CAST")
            val onClick = value as () -> Unit
            composer.D()
            A1_2.a(
                onClick, null, false, null, QuizComposables.navigateUpSlot, composer,
                24576, 14
            )

        } else {
            composer.w()

        }
    }
}

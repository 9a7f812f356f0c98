/*
 * Emits one tab per string in options. A tab is selected when pagerState.j() equals its position,
 * and its click handler is a PagerScrollAction built from the pager state, that position and the
 * scope. Each label is a QuizTextContent wrapped through b_2.c under a fixed key.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.material.l3_2
import androidx.compose.runtime.j_2
import com.tellefen.android.pastyearquestion.ui.navigation.PagerScrollAction
import composehelpers.D
import composehelpers.E
import composehelpers.K
import composehelpers.L
import composehelpers.a_2
import composehelpers.f
import composehelpers.h
import composehelpers.j
import composehelpers.k
import composehelpers.s
import composehelpers.w
import composehelpers.a

class QuizTabRow(
    val options: Array<String>,
    val pagerState: androidx.compose.foundation.pager.b_2,
    val scope: kotlinx.coroutines.internal.f_2
) : Function2<j_2, Int, Unit> {

    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 3) != 2 || !composer.s()) {
            // Positions start at 0, so an options array of size 3 yields tabs 0, 1 and 2. An empty
            // array emits nothing.
            var index = 0
            for (str in options) {
                val next = index + 1
                // pagerState.j() is read once per tab on each pass, so exactly the tab whose
                // position equals j() is marked selected.
                val selected = pagerState.j() == index
                composer.L(-860710332)
                // The non-short-circuit or runs composer.K, h and k on every iteration. A new
                // PagerScrollAction is built if any of them returns true or if composer.f()
                // returns the j_2.a_2.a marker.
                val k = composer.K(pagerState) or composer.h(index) or composer.k(scope)
                var f = composer.f()
                if (k || f == j_2.a_2.a) {
                    f = PagerScrollAction(pagerState, index, scope, 2)
                    composer.E(f)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = f as () -> Unit
                composer.D()
                l3_2.a(
                    selected, onClick, null, false,
                    androidx.compose.runtime.internal.b_2.c(-2043449587, QuizTextContent(str), composer),
                    null, null, 0L, 0L, composer, 24576, 492
                )
                index = next
            }
        } else {
            composer.w()
        }
    }
}

/*
 * Draws one cell of the navigation grid: for the group at the given index it emits a
 * QuestionGroupItem whose selected flag comes from the shared navGrid state. Its click handler is
 * a cached QuestionClickHandler bound to the fragment.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.foundation.lazy.c_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import composehelpers.D
import composehelpers.E
import composehelpers.K
import composehelpers.L
import composehelpers.a_2
import composehelpers.f
import composehelpers.h
import composehelpers.k
import composehelpers.s
import composehelpers.w
import composehelpers.a
import com.tellefen.android.pastyearquestion.ui.components.NavigationGroup
import com.tellefen.android.pastyearquestion.ui.components.QuestionGroupItem

class NavGridItemContent(
    private val items: List<NavigationGroup>,
    private val fragment: NavigationFragment,
    private val navGrid: q0_2<*>
) : Function4<c_2, Int, j_2, Int, Unit> {
    override fun invoke(
        scope: c_2,
        index: Int,
        composer: j_2,
        changed: Int
    ) {
        var dirty = changed

        // Bits 6 and 48 of changed cover scope and index; when a pair is unset, that argument is
        // checked and 4 or 2, or 32 or 16, is added to dirty.
        if ((changed and 6) == 0) dirty = dirty or if (composer.K(scope)) 4 else 2
        if ((changed and 48) == 0) dirty = dirty or if (composer.h(index)) 32 else 16
        // For example, changed 128 with both checks false gives 128 + 2 + 16 = 146, the only
        // pattern under which composer.s() can cause the early return.
        if ((dirty and 147) == 146 && composer.s()) {
            composer.w()
            return
        }

        val item = items[index]
        composer.L(2108267817)

        // The flag does not depend on index, so every cell shows the same selected state; navGrid
        // must hold a Boolean for the cast.
        val selected = navGrid.value as Boolean
        composer.L(-1178915645)
        val changedFragment = composer.k(fragment)
        var onClick = composer.f()
        // The handler is rebuilt only when the fragment check reports a change or the stored value
        // is j_2.a_2.a; otherwise the earlier instance is reused.
        if (changedFragment || onClick === j_2.a_2.a) {
            onClick = QuestionClickHandler(fragment)
            composer.E(onClick)
        }
        composer.D()
        QuestionGroupItem(
            item,
            true,
            selected,
            onClick as (NavigationGroup) -> Unit,
            composer,
            48
        )
        composer.D()
    }
}

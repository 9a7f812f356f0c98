/*
 * Composable tab-row content that emits one tab per entry of the view model's sections. The tab
 * whose index equals pagerState.j() is marked selected. Each tab's click action is a
 * PagerScrollAction over the scope, pager state and tab index. That action is rebuilt only when a
 * change check reports true or the stored value equals j_2.a_2.a. Each label is a ModelTitleText
 * of the section.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.pager.b_2
import androidx.compose.material.l3_2
import androidx.compose.runtime.j_2
import kotlinx.coroutines.internal.f_2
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

class TabsContent(
    private val fragment: PersonalizeFragment,
    private val pagerState: b_2,
    private val scope: f_2,
) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, flags: Int) {
        if ((flags and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            // One tab per section; the tab of the current page is selected.
            fragment.viewModel.sections.forEachIndexed { index, item ->
                val selected = index == pagerState.j()
                composer.L(-1067328031)
                // Boolean `or`, unlike `||`, evaluates all three calls on every pass, so no check
                // is skipped when an earlier one is true.
                val changed = composer.k(scope) or composer.K(pagerState) or composer.h(index)
                var remembered = composer.f()
                if (changed || remembered == j_2.a_2.a) {
                    remembered = PagerScrollAction(scope, pagerState, index, 0)
                    composer.E(remembered)
                }
                val onClick = remembered as Function0<*>
                composer.D()
                l3_2.a(
                    selected,
                    onClick,
                    null,
                    false,
                    androidx.compose.runtime.internal.b_2.c(640434038, ModelTitleText(item), composer),
                    null,
                    null,
                    0L,
                    0L,
                    composer,
                    24576,
                    492,
                )
            }
        }
    }
}

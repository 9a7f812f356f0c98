package com.tellefen.android.tests.ui.navigation

import androidx.compose.material.l3_2
import androidx.compose.runtime.j_2
import com.tellefen.android.pastyearquestion.ui.navigation.PagerScrollAction
import com.tellefen.android.tests.models.TestSeriesSection

class TabRowContent(
    val pagerState: androidx.compose.foundation.pager.b_2,
    val sections: List<TestSeriesSection>,
    val scope: kotlinx.coroutines.internal.f_2
) : Function2<j_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 3) != 2 || !composer.s()) {
            // One tab per section; an empty list draws none.
            sections.forEachIndexed { index, section ->
                val selected = pagerState.j() == index
                composer.L(-1521701656)
                // The click action is rebuilt when scope, pagerState or index changes, or nothing
                // is stored yet.
                val inputsChanged = composer.k(scope) or composer.K(pagerState) or composer.h(index)
                var onClick = composer.f()
                if (inputsChanged || onClick == j_2.a_2.a) {
                    onClick = PagerScrollAction(scope, pagerState, index, 4)
                    composer.E(onClick)
                }
                composer.D()
                l3_2.a(
                    selected,
                    onClick as () -> Unit,
                    null,
                    false,
                    androidx.compose.runtime.internal.b_2.c(1637741461, TabTitleContent(section), composer),
                    null,
                    null,
                    0L,
                    0L,
                    composer,
                    24576,
                    492
                )
            }
        } else {
            composer.w()
        }
    }
}

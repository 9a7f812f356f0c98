/*
 * Puts HistoryControls inside an O_2.a container. A fresh HistoryControls built from the same four
 * fields is passed through b_2.c with a fixed key and the composer. The result goes to O_2.a along
 * with a B0_2.d(Modifier, 1f) modifier and the value 2f.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.foundation.layout.B0_2
import androidx.compose.material.O_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.q0_2
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.tellefen.android.tests.models.TestAnalysisSummary
import composehelpers.s
import composehelpers.w

/**
 * Full-width surface that hosts [HistoryControls].
 */
class HistorySurface(
    @JvmField val fragment: TestsHistoryFragment,
    @JvmField val pagingItems: LazyPagingItems<*>,
    @JvmField val viewModel: TestAnalysisSummary,
    @JvmField val menuExpanded: q0_2<Boolean>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // As in HistoryControls, when the low two bits of changed equal 2 and composer.s() returns
        // true, only w() runs, so no new HistoryControls is created.
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            val surfaceModifier = B0_2.d(Modifier, 1f)
            O_2.a(
                surfaceModifier, null, 0L, null, 2f,
                androidx.compose.runtime.internal.b_2.c(
                    -1317910278,
                    HistoryControls(fragment, pagingItems, viewModel, menuExpanded),
                    composer
                ),
                composer, 1769478, 30
            )
        }
    }
}

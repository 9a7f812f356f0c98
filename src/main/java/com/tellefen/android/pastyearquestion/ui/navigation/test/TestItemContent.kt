/*
 * Renders one row of a lazy paged list of test analysis summaries by passing the item at the given
 * index, with the placeholder modifier for the row scope, to the history fragment's renderTests.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.h_2
import androidx.paging.compose.LazyPagingItems
import com.tellefen.android.tests.models.TestAnalysisSummary
import modifiers.withLazyPlaceholder
import composehelpers.K
import composehelpers.b
import composehelpers.h
import composehelpers.s
import composehelpers.w

class TestItemContent(
    val items: LazyPagingItems<TestAnalysisSummary>,
    val historyFragment: TestsHistoryFragment,
    val modifier: h_2
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var changed = changed
        // Bits 0x6 track the scope argument and bits 0x30 the index; a pair still at zero is
        // filled from the result of K or h, giving 0x4 or 0x20 when true and 0x2 or 0x10
        // otherwise.
        if (changed and 0x6 == 0) {
            changed = changed or if (composer.K(lazyItemScope)) 0x4 else 0x2
        }
        if (changed and 0x30 == 0) {
            changed =
                changed or if (composer.h(index)) 0x20 else 0x10
        }
        // Starting from 0 with both calls false, changed becomes 0x12, and 0x12 masked with 0x93
        // is 0x12, not 0x92, so the row renders. Only a masked value of exactly 0x92 lets the
        // result of s() decide, and in that case w() runs instead.
        if (changed and 0x93 != 0x92 || !composer.s()) {
            // A null item at this index renders nothing.
            items.b(index)?.let { item ->
                historyFragment.renderTests(
                    withLazyPlaceholder(lazyItemScope, modifier),
                    items,
                    item,
                    composer,
                    64
                )
            }
        } else {
            composer.w()
        }
    }
}

/*
 * Renders one position of the paged test history list. First it fills in the change bits for the
 * scope and the index, and it may return early. Otherwise it passes the test at that index,
 * together with a modifier derived from the scope, to the fragment's renderHistoryItem.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import kotlin.jvm.functions.Function4
import modifiers.LazyItemModifiers
import composehelpers.K
import composehelpers.b
import composehelpers.h
import composehelpers.s
import composehelpers.w

class TestsHistoryItemContent(
    val pagingItems: LazyPagingItems<PastYearQuestionTest>,
    val fragment: TestsHistoryFragment,
    val modifier: Modifier
) : Function4<LazyItemScope, @ParameterName("index") Int, Composer, @ParameterName("changed") Int, Unit> {

    override fun invoke(
        scope: LazyItemScope, index: @ParameterName("index") Int,
        composer: Composer, changed: @ParameterName("changed") Int
    ) {
        // Bits 4 or 2 record the scope's state, and bits 32 or 16 record the index's state, but
        // only when the caller left those bits clear.
        val defaultChanged = if((changed and 6) == 0) {
            changed or
                if(composer.K(scope)) 4 else 2
        } else changed
        val defaultDirty = if((changed and 48) == 0) {
            defaultChanged or
                    if (composer.h(index)) 32 else 16
        } else defaultChanged

        // This skips rendering only when the bits of 147 match exactly 146 and s() is true.
        if((defaultDirty and 147) == 146 && composer.s()) {
            composer.w()
            return
        }
        val pastYearQuestionSet = pagingItems.b(index)
        if (pastYearQuestionSet != null) { // If null this is the placeholder
            val defaultModifier = LazyItemModifiers.itemModifier(scope, modifier)
            fragment.renderHistoryItem(defaultModifier, pagingItems, pastYearQuestionSet,
                composer, 64)
        }
    }
}

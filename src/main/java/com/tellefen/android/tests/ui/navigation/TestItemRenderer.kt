/*
 * Renders the test at a given lazy list index, at full width, through the fragment's renderTest.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.tellefen.android.tests.models.TestInfo

// Renders one test of a lazy list through the fragment.
class TestItemRenderer(
    private val items: List<TestInfo>,
    private val fragment: TestSeriesFragment,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        lazyItem: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // When the caller has not settled whether lazyItem or index changed, the composer is
        // asked, and the answer is folded into the flags as one bit pair per parameter.
        if ((changed and 0x6) == 0) {
            dirty = (if (composer.changed(lazyItem)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skipping needs both parameters reported unchanged and a composer that allows skipping.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must lie within items, or this throws.
            val item = items[index]
            composer.startReplaceableGroup(-347548539)
            fragment.renderTest(item, (Modifier).fillMaxWidth(1.0f), composer, 48)
            composer.endReplaceableGroup()
        }
    }
}

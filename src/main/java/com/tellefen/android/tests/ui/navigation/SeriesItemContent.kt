/*
 * Renders one test card in a lazy list: the item at the given index is cast to TestInfo and passed
 * to fragment.renderTest with a fillParentMaxWidth(0.8f) modifier, so each card takes 80% of the
 * parent's width.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.lazy.c_2
import androidx.compose.runtime.j_2
import com.tellefen.android.tests.models.TestInfo

class SeriesItemContent(
    val items: List<Any>,
    val fragment: TestSeriesFragment,
) : Function4<c_2, Int, j_2, Int, Unit> {

    override fun invoke(
        composable: c_2,
        index: Int,
        composer: j_2,
        l: Int,
    ) {
        // When bits 6 of l are clear, changedInstance on the scope sets 4 if it changed or 2 if
        // not; bits 0x30 are filled the same way from the index with 32 or 16.
        val dirty = if ((l and 6) == 0) {
            (if (composer.changedInstance(composable)) 4 else 2) or l
        } else {
            l
        }

        val newValue = if ((l and 0x30) == 0) {
            dirty or (if (composer.changed(index)) 32 else 16)
        } else {
            dirty
        }

        // 0x93 masks both parameter fields plus bits 0x80 and 1; 146 is 128+16+2, meaning scope
        // and index unchanged, so with composer.skipping the body is skipped.
        if ((newValue and 0x93) != 146 || !composer.skipping) {
            // The cast throws if an item other than a TestInfo sits at this index.
            val test: TestInfo = this.items[index] as TestInfo

            composer.startReplaceGroup(-1214352756)
            fragment.renderTest(
                test,
                with(composable) { androidx.compose.ui.Modifier.fillParentMaxWidth(0.8f) },
                composer,
                0,
            )
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}

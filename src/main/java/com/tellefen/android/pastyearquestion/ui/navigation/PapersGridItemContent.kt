/*
 * Renders one cell of the papers grid. It picks the paper at index and passes it to PaperItem
 * together with the fragment's paperId, its view model and the given NavController.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import exam.content.Paper

class PapersGridItemContent(
    val items: List<Paper>,
    val fragment: PapersFragment,
    val navController: NavController
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(item: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        @Suppress("NAME_SHADOWING") var changed = changed
        // The flags are filled the same way as in the bucket rows: 4 or 2 for the item, 32 or 16
        // for the index. The cell is skipped only when the masked bits equal 146 and the composer
        // is skipping.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changedInstance(item)) 4 else 2
        }
        if ((changed and 48) == 0) {
            changed = changed or if (composer.changed(index)) 32 else 16
        }
        if ((changed and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must lie within items, or the list access throws.
            val paper = items[index]
            composer.startReplaceGroup(424865788)
            PaperItem(
                paper,
                fragment.paperId,
                fragment.viewModel,
                navController,
                composer,
                8
            )
            composer.endReplaceGroup()
        }
    }
}

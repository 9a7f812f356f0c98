/*
 * Draws the PersonalizedPaper at a given position of items through ChapterSelector.ChapterPicker,
 * run inside ComposerCalls.run with the composer. It passes the current value of selectedPapers
 * rather than its holder. The toggle is a ToggleTopicAction for the view model, cast to a
 * (Boolean, PersonalizedPaper.Paper) callback. The select-all is a SelectAllTopicsAction for the
 * view model and this paper.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.foundation.lazy.c_2
import androidx.compose.runtime.j_2
import com.tellefen.android.pastyearquestion.models.PersonalizedPaper
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterViewModel
import kotlin.jvm.functions.Function4
import composehelpers.D
import composehelpers.E
import composehelpers.K
import composehelpers.L
import composehelpers.a
import composehelpers.a_2
import composehelpers.f
import composehelpers.k
import composehelpers.s
import composehelpers.w
import composehelpers.h

class TopicItemRenderer(
    private val items: List<Any?>,
    private val viewModel: ChapterViewModel
) : Function4<c_2, Int, j_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: c_2, index: Int, composer: j_2, changed: Int) {
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.K(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(index)) 32 else 16)
        }
        // dirty starts as changed and gains 2 or 4 for scope and 16 or 32 for index; a set bit 0,
        // as with changed = 1, draws the paper whatever s() returns.
        if ((dirty and 0x93) != 146 || !composer.s()) {
            val item = items[index] as PersonalizedPaper
            composer.L(-745673113)
            val selected = viewModel.selectedPapers
            composer.L(-578239305)
            val toggleChanged = composer.k(viewModel)
            var onPaperToggle = composer.f()
            if (toggleChanged || onPaperToggle === j_2.a_2.a) {
                onPaperToggle = ToggleTopicAction(viewModel)
                composer.E(onPaperToggle)
            }
            composer.D()
            composer.L(-578227738)
            // k is asked about both the view model and the item, because SelectAllTopicsAction
            // captures this paper as well as the view model.
            val selectAllChanged = composer.k(viewModel) or composer.k(item)
            var onSelectAll = composer.f()
            if (selectAllChanged || onSelectAll === j_2.a_2.a) {
                onSelectAll = SelectAllTopicsAction(viewModel, item)
                composer.E(onSelectAll)
            }
            composer.endReplaceGroup()
            composehelpers.ComposerCalls.run(composer) { ChapterSelector.ChapterPicker(
                item,
                selected.value,
                onPaperToggle as (Boolean, PersonalizedPaper.Paper) -> Unit,
                onSelectAll as () -> Unit,
            ) }
            composer.endReplaceGroup()
        } else {
            composer.w()
        }
    }
}

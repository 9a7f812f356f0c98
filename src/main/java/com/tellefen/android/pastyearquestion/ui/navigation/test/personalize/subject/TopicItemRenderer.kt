package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.foundation.lazy.c_2
import androidx.compose.runtime.j_2
import com.tellefen.android.pastyearquestion.models.PersonalizedPaper
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterViewModel
import kotlin.jvm.functions.Function4

class TopicItemRenderer(
    private val items: List<Any?>,
    private val viewModel: ChapterViewModel
) : Function4<c_2, Int, j_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: c_2, index: Int, composer: j_2, changed: Int) {
        var dirty = changed
        // Masks 6 and 0x30 are checked separately; when either is zero, those bits are filled from
        // scope or index.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changedInstance(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // 0x93 keeps bits 0, 1, 4 and 7; the body is skipped only when they equal exactly 146 and
        // composer.s() returns true.
        if ((dirty and 0x93) != 146 || !composer.skipping) {
            // Throws ClassCastException if the element at index is not a PersonalizedPaper.
            val item = items[index] as PersonalizedPaper
            composer.startReplaceGroup(-745673113)
            val selected = viewModel.selectedPapers
            composer.startReplaceGroup(-578239305)
            val toggleChanged = composer.changed(viewModel)
            var onPaperToggle = composer.rememberedValue()
            // The toggle action is rebuilt only when toggleChanged is true or the stored value is
            // the sentinel; otherwise the stored one is reused.
            if (toggleChanged || onPaperToggle === androidx.compose.runtime.Composer.Empty) {
                onPaperToggle = ToggleTopicAction(viewModel)
                composer.updateRememberedValue(onPaperToggle)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-578227738)
            // Uses or, not ||, so both checks always run.
            val selectAllChanged = composer.changed(viewModel) or composer.changed(item)
            var onSelectAll = composer.rememberedValue()
            if (selectAllChanged || onSelectAll === androidx.compose.runtime.Composer.Empty) {
                onSelectAll = SelectAllTopicsAction(viewModel, item)
                composer.updateRememberedValue(onSelectAll)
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
            composer.skipToGroupEnd()
        }
    }
}

/*
 * Composable body for the chapter-tracking dialog. It collects the global TrackingService.stages
 * list and the view model's selectedChapter, then emits one layout node. That node's children are
 * a TrackingStageItem for each stage, followed by an AnimatedVisibility holding
 * TrackChapterVisibilityContent. The node is assembled by hand: measure policy, composition
 * locals, key hash and modifier are set between startReusableNode and endNode, so those calls must
 * keep their order inside that pair. The same selectedChapter state object is handed to every
 * stage item and to the visibility content.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.ui.materialize
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.j_2
import com.tellefen.android.tools.TrackingService
import com.tellefen.android.tools.ui.TrackingStageItem
import composehelpers.ComposerOutlines.updateCompositeKeyHash as applyCompositeKeyHash
import model.ChapterTracking
import model.TrackingStage

internal class ChapterListContent(private val dialog: TrackingChapterFragment.TrackChapterDialog) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, flags: Int) {
        // (flags and 3) is compared with 2, so flags 6 gives 2 and the body may be skipped when
        // the composer is skipping, while flags 0 or 1 always runs it.
        if (flags and 3 != 2 || !composer.skipping) {
            // Both collected states are read through .value further down, so a new stages list or
            // selected chapter makes this body run again.
            val stagesState = composehelpers.ComposerCalls.value(composer) { (TrackingService.stages).collectAsState() }
            val selectedTopicState = composehelpers.ComposerCalls.value(composer) { ((dialog.viewModel.value as TrackingChapterFragment.TrackingViewModel).selectedChapter).collectAsState() }
            val columnModifier = ((androidx.compose.ui.Modifier).fillMaxWidth(1.0f)).padding(androidx.compose.ui.unit.Dp(16f))
            val verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(8f))
            val rowVerticalAlignment = androidx.compose.ui.Alignment.Start
            // The row-prefixed names hold the column measure policy inputs: children stacked with
            // 8dp gaps and aligned to Start.
            val rowHorizontalArrangement = composehelpers.ComposerCalls.columnMeasurePolicy(composer, verticalArrangement, rowVerticalAlignment)
            val start = composehelpers.ComposerCalls.compoundKeyHash(composer)
            val topEnd = composer.currentCompositionLocalMap
            val align = (composer).materialize(columnModifier)
            val factory = composehelpers.ComposerCalls.Constructor
            if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                composehelpers.ComposerCalls.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On the first composition the composer is inserting and a node is created from
            // factory; later passes reuse the existing node.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composehelpers.ComposerCalls.set(composer, rowHorizontalArrangement, composehelpers.ComposerCalls.SetMeasurePolicy)
            composehelpers.ComposerCalls.set(composer, topEnd, composehelpers.ComposerCalls.SetResolvedCompositionLocals)
            val setCompositeKeyHash = composehelpers.ComposerCalls.SetCompositeKeyHash
            // The key hash is written only on insert or when the stored value differs from the
            // current compound key hash, so an unchanged node is not rewritten every pass.
            if (composer.inserting || composer.rememberedValue() != start) {
                applyCompositeKeyHash(start, composer, start, setCompositeKeyHash)
            }
            composehelpers.ComposerCalls.set(composer, align, composehelpers.ComposerCalls.SetModifier)
            val rowScope = composehelpers.LayoutCalls.columnScope
            composer.startReplaceGroup(-1975939446)
            for (stage in stagesState.value as List<TrackingStage>) {
                // Each stage gets a movable group keyed by stage.key, so reordering the stages
                // list moves existing item compositions instead of recreating them.
                composer.startMovableGroup(1874977289, stage.key)
                // The selected chapter value is cast to ChapterTracking, so a null or any other
                // type there throws at this line.
                TrackingStageItem(stage.name, selectedTopicState.value as ChapterTracking, stage, composer, 0)
                composer.endMovableGroup()
            }
            composer.endReplaceGroup()
            // visible is fixed to true, so the content shows on every pass, stacked after the
            // stage items within the column scope.
            composehelpers.ComposerCalls.run(composer) { with(rowScope) { androidx.compose.animation.AnimatedVisibility(visible = true, content = composehelpers.ComposerCalls.lambda(composer, -634159882, TrackChapterVisibilityContent(dialog, selectedTopicState))) } }
            // Closes the node opened by startReusableNode; every path through the body above
            // reaches it.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}

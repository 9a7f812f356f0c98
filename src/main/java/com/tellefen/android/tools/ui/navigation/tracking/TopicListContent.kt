/*
 * Composable body for the topic-tracking dialog. It collects TrackingService.stages and the view
 * model's trackingMap, derives one TopicTracking state from that map, and emits a single node with
 * a TrackingStageItem for each stage followed by TopicProgressContent. The derived topicState ties
 * the file together: the same State object is read for each stage item and passed to
 * TopicProgressContent, which hands it on to the submit button. The manual node setup between
 * startReusableNode and endNode keeps the same order as ChapterListContent and must stay inside
 * that pair.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.ui.materialize
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.j_2
import androidx.compose.runtime.MutableState
import com.tellefen.android.auth.ui.navigation.loginSignup.UiActionLambda
import com.tellefen.android.tools.TrackingService
import com.tellefen.android.tools.ui.TrackingStageItem
import composehelpers.ComposerOutlines.updateCompositeKeyHash as applyCompositeKeyHash
import model.TopicTracking
import model.TrackingStage

internal class TopicListContent(private val dialog: TrackingChapterFragment.TrackTopicDialog) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, flags: Int) {
        if (flags and 3 != 2 || !composer.skipping) {
            val stagesState = composehelpers.ComposerCalls.value(composer) { (TrackingService.stages).collectAsState() }
            val trackingStateMap = composehelpers.ComposerCalls.value(composer) { ((dialog.viewModel.value as TrackingChapterFragment.TrackingViewModel).trackingMap).collectAsState() }
            // The map snapshot serves as the key for the remembered derived state; a value that is
            // not a Map throws here.
            val trackingMap = trackingStateMap.value as Map<*, *>
            composer.startReplaceGroup(-75941733)
            // changedInstance compares by identity, so a new map with equal contents still counts
            // as changed and rebuilds the derived state.
            val mapChanged = composer.changedInstance(trackingMap)
            var rememberedTopicState: Any? = composer.rememberedValue()
            // The derived state is recreated when the map instance changed or nothing has been
            // stored yet; otherwise the stored one is reused.
            if (mapChanged || rememberedTopicState == androidx.compose.runtime.Composer.Empty) {
                // UiActionLambda receives the trackingStateMap State holder rather than the
                // snapshot taken above, together with the dialog.
                rememberedTopicState = androidx.compose.runtime.derivedStateOf(UiActionLambda(dialog, 17, trackingStateMap))
                composer.updateRememberedValue(rememberedTopicState)
            }
            // The stored value is cast unchecked to State<TopicTracking> for the readers below.
            val topicState = rememberedTopicState as androidx.compose.runtime.State<TopicTracking>
            composer.endReplaceGroup()
            val modifier = ((androidx.compose.ui.Modifier).fillMaxWidth(1.0f)).padding(androidx.compose.ui.unit.Dp(16f))
            // Stages are stacked with 12dp spacing and aligned to Start.
            val horizontalArrangement = composehelpers.ComposerCalls.columnMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(12f)), androidx.compose.ui.Alignment.Start)
            val groupId = composehelpers.ComposerCalls.compoundKeyHash(composer)
            val rootNodeLocals = composer.currentCompositionLocalMap
            val rowLayoutModifier = (composer).materialize(modifier)
            val factory = composehelpers.ComposerCalls.Constructor
            if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                composehelpers.ComposerCalls.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composehelpers.ComposerCalls.set(composer, horizontalArrangement, composehelpers.ComposerCalls.SetMeasurePolicy)
            composehelpers.ComposerCalls.set(composer, rootNodeLocals, composehelpers.ComposerCalls.SetResolvedCompositionLocals)
            val setCompositeKeyHash = composehelpers.ComposerCalls.SetCompositeKeyHash
            // The key hash is written on insert or when the stored value no longer matches
            // groupId.
            if (composer.inserting || composer.rememberedValue() != groupId) {
                applyCompositeKeyHash(groupId, composer, groupId, setCompositeKeyHash)
            }
            composehelpers.ComposerCalls.set(composer, rowLayoutModifier, composehelpers.ComposerCalls.SetModifier)
            val rowScope = composehelpers.LayoutCalls.columnScope
            composer.startReplaceGroup(140450888)
            for (stage in stagesState.value as List<TrackingStage>) {
                // Movable groups keyed by stage.key let reordered stages keep their existing item
                // compositions.
                composer.startMovableGroup(77656775, stage.key)
                // topicState.value is read inside this body, so a change in the derived topic
                // recomposes the list.
                TrackingStageItem(stage.name, topicState.value, stage, composer, 0)
                composer.endMovableGroup()
            }
            composer.endReplaceGroup()
            // With visible fixed to true, the progress content always follows the stage items.
            composehelpers.ComposerCalls.run(composer) { with(rowScope) { androidx.compose.animation.AnimatedVisibility(visible = true, content = composehelpers.ComposerCalls.lambda(composer, 1685022808, TopicProgressContent(dialog, topicState))) } }
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}

package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.u1_2
import com.tellefen.android.auth.ui.navigation.loginSignup.UiActionLambda
import com.tellefen.android.tools.TrackingService
import com.tellefen.android.tools.ui.TrackingStageItem
import compose.applyCompositeKeyHash
import model.TopicTracking
import model.TrackingStage

/**
 * Row content for the topic dialog: one TrackingStageItem per stage, then the progress block
 * holding the submit button.
 */
internal class TopicListContent(private val dialog: TrackingChapterFragment.TrackTopicDialog) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, flags: Int) {
        if (flags and 3 != 2 || !composer.s()) {
            val stagesState = androidx.compose.runtime.v_2.b(TrackingService.stages, composer)
            val trackingStateMap = androidx.compose.runtime.v_2.b(
                (dialog.viewModel.value as TrackingChapterFragment.TrackingViewModel).topicTrackingMap,
                composer,
            )
            // The cast fails if the flow holds anything other than a map.
            val trackingMap = trackingStateMap.value as Map<*, *>
            composer.L(-75941733)
            // The topic state is recreated when the map value changes, or when the slot still
            // holds j_2.a_2.a. An equal map keeps the remembered object.
            val mapChanged = composer.K(trackingMap)
            var rememberedTopicState: Any? = composer.f()
            if (mapChanged || rememberedTopicState == j_2.a_2.a) {
                rememberedTopicState = androidx.compose.runtime.v_2.d(UiActionLambda(dialog, 17, trackingStateMap))
                composer.E(rememberedTopicState)
            }
            val topicState = rememberedTopicState as u1_2<TopicTracking>
            composer.D()
            val modifier = p0_2.f(B0_2.d(androidx.compose.ui.h_2.a_2.a, 1.0f), 16)
            val horizontalArrangement = androidx.compose.foundation.layout.r_2.a(
                androidx.compose.foundation.layout.e_2.g(12),
                androidx.compose.ui.b_2.a_2.m,
                composer,
                6,
            )
            val groupId = composer.F()
            val rootNodeLocals = composer.A()
            val rowLayoutModifier = androidx.compose.ui.g_2.c(composer, modifier)
            val factory = androidx.compose.ui.node.g_2.a_2.b_4
            // Node emission needs a d_2 applier. Under any other applier, r0_2.q() runs and a
            // NullPointerException is thrown.
            if (composer.u() !is androidx.compose.runtime.d_2) {
                androidx.compose.runtime.r0_2.q()
                throw NullPointerException()
            }
            composer.r()
            if (composer.l()) {
                composer.t(factory)
            } else {
                composer.B()
            }
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, horizontalArrangement)
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, rootNodeLocals)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The key hash is written on first insert, or again when the stored value differs from
            // groupId.
            if (composer.l() || composer.f() != groupId) {
                applyCompositeKeyHash(groupId, composer, groupId, setCompositeKeyHash)
            }
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, rowLayoutModifier)
            val rowScope = androidx.compose.foundation.layout.v_2.a
            composer.L(140450888)
            // Each item is grouped by stage.key, so an item keeps its slots when stages are
            // reordered.
            for (stage in stagesState.value as List<TrackingStage>) {
                composer.p(77656775, stage.key)
                TrackingStageItem(stage.name, topicState.value, stage, composer, 0)
                composer.H()
            }
            composer.D()
            // The progress block receives the same topicState as the stage items, so the submit
            // button sends what the items show.
            androidx.compose.animation.s_2.c(rowScope, true, null, null, null, null, androidx.compose.runtime.internal.b_2.c(1685022808, TopicProgressContent(dialog, topicState), composer), composer, 1572918, 30)
            // This ends the node started before the stage loop.
            composer.J()
        } else {
            composer.w()
        }
    }
}

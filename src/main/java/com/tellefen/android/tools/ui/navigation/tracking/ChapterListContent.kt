package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import com.tellefen.android.tools.TrackingService
import com.tellefen.android.tools.ui.TrackingStageItem
import compose.applyCompositeKeyHash
import model.ChapterTracking
import model.TrackingStage

/**
 * Row content for the chapter dialog: one TrackingStageItem per stage, then an animated visibility
 * block holding further chapter content.
 */
internal class ChapterListContent(private val dialog: TrackingChapterFragment.TrackChapterDialog) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, flags: Int) {
        if (flags and 3 != 2 || !composer.s()) {
            val stagesState = androidx.compose.runtime.v_2.b(TrackingService.stages, composer)
            val selectedTopicState = androidx.compose.runtime.v_2.b(
                (dialog.viewModel.value as TrackingChapterFragment.TrackingViewModel).chapterTracking,
                composer,
            )
            val columnModifier = p0_2.f(B0_2.d(androidx.compose.ui.h_2.a_2.a, 1.0f), 16)
            val verticalArrangement = androidx.compose.foundation.layout.e_2.g(8)
            val rowVerticalAlignment = androidx.compose.ui.b_2.a_2.m
            val rowHorizontalArrangement = androidx.compose.foundation.layout.r_2.a(verticalArrangement, rowVerticalAlignment, composer, 6)
            val start = composer.F()
            val topEnd = composer.A()
            val align = androidx.compose.ui.g_2.c(composer, columnModifier)
            val factory = androidx.compose.ui.node.g_2.a_2.b_4
            // Node emission needs a d_2 applier. Under any other applier, r0_2.q() runs and a
            // NullPointerException is thrown.
            if (composer.u() !is androidx.compose.runtime.d_2) {
                androidx.compose.runtime.r0_2.q()
                throw NullPointerException()
            }
            composer.r()
            // When inserting, a new node comes from the factory. On recomposition the existing
            // node is reused.
            if (composer.l()) {
                composer.t(factory)
            } else {
                composer.B()
            }
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, rowHorizontalArrangement)
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, topEnd)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The key hash is written on first insert, or again when the stored value no longer
            // matches this group's hash.
            if (composer.l() || composer.f() != start) {
                applyCompositeKeyHash(start, composer, start, setCompositeKeyHash)
            }
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, align)
            val rowScope = androidx.compose.foundation.layout.v_2.a
            composer.L(-1975939446)
            // Each item is grouped by stage.key, so an item keeps its slots when stages are
            // reordered.
            for (stage in stagesState.value as List<TrackingStage>) {
                composer.p(1874977289, stage.key)
                // The cast fails if the chapter tracking value is null or of another type.
                TrackingStageItem(stage.name, selectedTopicState.value as ChapterTracking, stage, composer, 0)
                composer.H()
            }
            composer.D()
            androidx.compose.animation.s_2.c(rowScope, true, null, null, null, null, androidx.compose.runtime.internal.b_2.c(-634159882, TrackChapterVisibilityContent(dialog, selectedTopicState), composer), composer, 1572918, 30)
            // This ends the node started before the stage loop.
            composer.J()
        } else {
            composer.w()
        }
    }
}

package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.foundation.layout.B0_2
import androidx.compose.material.L_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.u1_2
import com.tellefen.android.pastyearquestion.ui.components.DispatchLambda
import model.TopicTracking
import shape.Shapes

/**
 * Full-width submit button for the topic dialog. The click handler submits the current topicState.
 */
internal class TopicSubmitButtonContent(private val dialog: TrackingChapterFragment.TrackTopicDialog, private val topicState: u1_2<TopicTracking>) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, flags: Int) {
        if (flags and 3 != 2 || !composer.s()) {
            composer.L(875894270)
            val fragmentChanged = composer.k(dialog)
            val stateChanged = composer.K(topicState)
            var rememberedHandleSubmit: Any? = composer.f()
            // The handler is rebuilt when the dialog instance or the topicState object changes, so
            // a click never uses a stale topic state.
            if (fragmentChanged || stateChanged || rememberedHandleSubmit == j_2.a_2.a) {
                rememberedHandleSubmit = DispatchLambda(dialog, 17, topicState)
                composer.E(rememberedHandleSubmit)
            }
            val handleSubmit = rememberedHandleSubmit as () -> Unit
            composer.D()
            // The label comes from SubmitButtonLabel and follows dialog.isLoading. The button
            // receives the same handler in both states.
            L_2.a(
                handleSubmit,
                B0_2.d(androidx.compose.ui.h_2.a_2.a, 1.0f),
                false,
                null,
                null,
                Shapes.button,
                null,
                null,
                null,
                androidx.compose.runtime.internal.b_2.c(-659116228, SubmitButtonLabel(dialog), composer),
                composer,
                805306416,
                476,
            )
        } else {
            composer.w()
        }
    }
}

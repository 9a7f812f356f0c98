/*
 * Draws a full-width submit Button with the button shape and a SubmitButtonLabel as its label. The
 * click handler is a DispatchLambda built from the dialog and topicState and kept between passes.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.j_2
import androidx.compose.runtime.MutableState
import com.tellefen.android.pastyearquestion.ui.components.DispatchLambda
import model.TopicTracking
import shape.Shapes

internal class TopicSubmitButtonContent(private val dialog: TrackingChapterFragment.TrackTopicDialog, private val topicState: androidx.compose.runtime.State<TopicTracking>) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, flags: Int) {
        if (flags and 3 != 2 || !composer.skipping) {
            composer.startReplaceGroup(875894270)
            // dialog is compared by equality and topicState by instance identity.
            val fragmentChanged = composer.changed(dialog)
            val stateChanged = composer.changedInstance(topicState)
            var rememberedHandleSubmit: Any? = composer.rememberedValue()
            // The handler is rebuilt when either check fires or nothing has been stored yet;
            // otherwise the same object is reused, which keeps onClick stable for the Button.
            if (fragmentChanged || stateChanged || rememberedHandleSubmit == androidx.compose.runtime.Composer.Empty) {
                rememberedHandleSubmit = DispatchLambda(dialog, 17, topicState)
                composer.updateRememberedValue(rememberedHandleSubmit)
            }
            // The stored handler is cast back to a no-argument callback so it can serve as
            // onClick.
            val handleSubmit = rememberedHandleSubmit as () -> Unit
            composer.endReplaceGroup()
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Button(onClick = handleSubmit, modifier = (androidx.compose.ui.Modifier).fillMaxWidth(1.0f), shape = Shapes.button, content = composehelpers.ComposerCalls.lambda(composer, -659116228, SubmitButtonLabel(dialog))) }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/*
 * Draws the track-chapter dialog's full-width button. It remembers a ComponentActionLambda built
 * from the dialog and the state, uses it as the button's onClick, and uses
 * TrackingComposables.submitButtonContent, the Submit text, as the label.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import com.tellefen.android.pastyearquestion.ui.components.ComponentActionLambda

class TrackChapterDialogContent(
    private val dialog: TrackingChapterFragment.TrackChapterDialog,
    private val state: androidx.compose.runtime.State<*>,
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        // When the low two bits equal 2 and the composer is skipping, the whole body is skipped
        // and the earlier button stays.
        if ((changed and 3) == 2 && composer.skipping) composer.skipToGroupEnd() else {
            composer.startReplaceGroup(-909573573)
            // changed compares dialog by equality, while changedInstance compares state by
            // identity.
            val changed2 = composer.changed(dialog) or composer.changedInstance(state)
            var remembered = composer.rememberedValue()
            // Composer.Empty means nothing has been stored yet, so the action is built on first
            // composition and again after a change. Otherwise the stored instance is reused and
            // the Button keeps the same onClick.
            if (changed2 || remembered == androidx.compose.runtime.Composer.Empty) {
                remembered = ComponentActionLambda(dialog, 18, state)
                composer.updateRememberedValue(remembered)
            }
            val action = remembered as Function0<Unit>
            composer.endReplaceGroup()
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Button(onClick = action, modifier = (androidx.compose.ui.Modifier).fillMaxWidth(1.0f), shape = theme.ButtonStyles.DEFAULT, content = composehelpers.ComposerCalls.slot(TrackingComposables.submitButtonContent)) }
        }
    }
}

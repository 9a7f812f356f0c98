/*
 * Label for the topic dialog's submit button. It shows a CircularProgressIndicator while
 * dialog.isLoading is true and the text "Submit" otherwise, each inside its own replace group so
 * that switching state swaps the content.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.foundation.layout.z0_2
import androidx.compose.runtime.j_2

internal class SubmitButtonLabel(private val dialog: TrackingChapterFragment.TrackTopicDialog) : (z0_2, j_2, Int) -> Unit {
    override fun invoke(scope: z0_2, composer: j_2, flags: Int) {
        // Masking with 17 and comparing with 16 means flags 16 or 18 allow a skip, while flags 0
        // or 1 always recompose.
        if (flags and 17 != 16 || !composer.skipping) {
            if (dialog.isLoading.value) {
                composer.startReplaceGroup(-663700949)
                composehelpers.ComposerCalls.run(composer) { androidx.compose.material.CircularProgressIndicator() }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-663698158)
                composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "Submit") }
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

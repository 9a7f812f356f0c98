package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.foundation.layout.z0_2
import androidx.compose.material.R3_2
import androidx.compose.material.V1_2
import androidx.compose.runtime.Composer as j_2

/**
 * Submit button label: a progress indicator while dialog.isLoading is true, otherwise the text
 * "Submit".
 */
internal class SubmitButtonLabel(private val dialog: TrackingChapterFragment.TrackTopicDialog) : (z0_2, j_2, Int) -> Unit {
    override fun invoke(scope: z0_2, composer: j_2, flags: Int) {
        // Skips only when the masked flags equal 16 and skipping is allowed. The row scope is not
        // used.
        if (flags and 17 != 16 || !composer.skipping) {
            if (dialog.isLoading.value) {
                // Each branch has its own group key, so switching between loading and idle
                // replaces the content instead of reusing slots.
                composer.startReplaceGroup(-663700949)
                V1_2.b(
                    0f,
                    0,
                    48,
                    29,
                    androidx.compose.ui.graphics.Color.Transparent,
                    0L,
                    composer,
                    null,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-663698158)
                R3_2.b(
                    "Submit",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    0x1fffe,
                )
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

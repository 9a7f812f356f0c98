/*
 * Draws the trailing icon for a bookmark-group row as a composable lambda. It shows a check when
 * the question is already in the group and a plus sign otherwise, with a matching accessibility
 * description and the primary tint.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.colorResource
import com.tellefen.android.pastyearquestion.R
import icons.AddIcons
import icons.CheckIcons
import composehelpers.ComposerCalls

class AddOrRemoveQuestionLabel(
    private val inGroup: Boolean
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the low two bits of changed equal 2 and the composer reports it may
        // skip.
        if (changed and 0x3 != 2 || !composer.skipping) {
            ComposerCalls.run(composer) {
            Icon(
                painter = if (inGroup) {
                    CheckIcons.check()
                } else {
                    AddIcons.add()
                },
                contentDescription = if (inGroup) {
                    "Remove Question"
                } else {
                    "Add Question"
                },
                tint = colorResource(R.color.primary),
            )
            }
        } else {
            // Skipping keeps the icon emitted last time, so a change to inGroup only shows once
            // this lambda is recomposed.
            composer.skipToGroupEnd()
        }
    }
}

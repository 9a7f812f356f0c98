/*
 * Composable lambda that draws a close icon button in the bookmark-group dialog; tapping it
 * dismisses that dialog.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composer
import icons.CloseIcons
import composehelpers.ComposerCalls

class AddQuestionDialogDismissButton(
    private val dialog: AddQuestionToBookmarkGroupDialog
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The same skip rule applies: content is emitted unless the low two bits of changed equal
        // 2 and the composer is skipping.
        if (changed and 0x3 != 2 || !composer.skipping) {
            val _this = dialog
            ComposerCalls.run(composer) {
            // The click handler calls dismiss on the dialog captured above, so it acts on the
            // dialog this lambda was built with.
            IconButton(
                onClick = { _this.dismiss() },
            ) {
                Icon(
                    painter = CloseIcons.close(),
                    contentDescription = "Close",
                )
            }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

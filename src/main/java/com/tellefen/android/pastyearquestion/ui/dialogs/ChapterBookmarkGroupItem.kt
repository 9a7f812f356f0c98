/*
 * Lazy-list item lambda that draws the dialog's chapter bookmark card for a non-null question. The
 * item scope argument is not used.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import composehelpers.ComposerCalls

class ChapterBookmarkGroupItem(
    private val dialog: AddQuestionToBookmarkGroupDialog,
    private val question: PastYearQuestion
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // This signature takes three arguments, so a different mask applies: the body is skipped
        // only when the masked bits equal 16 and the composer is skipping.
        if (changed and 0x11 != 16 || !composer.skipping) {
            ComposerCalls.run(composer) {
            dialog.ChapterBookmarkGroupCard(
                question = question,
            )
            }
        } else {
            // Skipping keeps the card emitted last time, even if the question has changed.
            composer.skipToGroupEnd()
        }
    }
}

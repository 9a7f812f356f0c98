/*
 * Draws the header text for one chapter group in a lazy list. The text is the group's chapterGroup
 * title, or an empty string when chapterGroup or its title is null. It is styled with the h6 style
 * of the typography consumed from the composer and cast to S3_2.
 */
package com.tellefen.android.theory.ui.books

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.Composer

class ChapterItemContent(
    private val chaptersState: BookChaptersFragment.ChaptersViewModel.Group
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        items: LazyItemScope,
        composer: Composer,
        flags: Int
    ) {
        // Skips recomposition when nothing changed
        if (flags and 17 == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = chaptersState.chapterGroup?.title.orEmpty(), style = (composehelpers.ComposerCalls.consume(composer, composehelpers.ComposerCalls.LocalTypography) as S3_2).h6) }
    }
}

/*
 * Lazy list item that shows a chapter group's title as text with 8 dp horizontal padding, or skips
 * when Compose allows it.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ChapterTitleItem(
    private val chapter: TrackingChaptersFragment.ChaptersViewModel.Group
) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Skips only when bit 16 of changed is set, bit 1 is clear and the composer is skipping;
        // for example, changed 16 can skip and 17 always redraws.
        if (changed and 17 != 16 || !composer.skipping) {
            Text(
                chapter.group.title, Modifier.padding(horizontal = 8.dp),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 48, 0, 131068
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}

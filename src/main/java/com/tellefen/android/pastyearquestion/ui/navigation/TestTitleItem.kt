/*
 * Lazy-list item body that shows a test series group's title as a full-width Text in the theme's
 * h6 style.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.tellefen.android.tests.models.TestSeriesSection

class TestTitleItem(val testInfo: TestSeriesSection.TestSeriesGroup) : Function3<LazyItemScope, Composer, Int, Unit> {

    override public fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Redraws unless the flags read 0b10000 in bits 0 and 4 while skipping is allowed.
        if ((changed and 0b10001) != 0b10000 || !composer.skipping) {
            composehelpers.ComposerCalls.run(composer) { Text(
                text = testInfo.title,
                style = MaterialTheme.typography.h6,
                modifier = Modifier.fillMaxWidth(),
            ) }
        } else {
            // Keeps the title from the previous composition when nothing changed.
            composer.skipToGroupEnd()
        }
    }

}

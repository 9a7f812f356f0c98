package com.tellefen.android.tests.ui.navigation

import androidx.compose.runtime.j_2
import com.tellefen.android.tests.models.TestSeriesSection
import composehelpers.w

/**
 * Draws section.title as a tab label, unchanged.
 */
class TabTitleContent(val section: TestSeriesSection) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = section.title) }
        } else {
            composer.w()
        }
    }
}

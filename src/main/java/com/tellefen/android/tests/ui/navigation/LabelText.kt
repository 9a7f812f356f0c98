package com.tellefen.android.tests.ui.navigation

import androidx.compose.runtime.j_2
import composehelpers.w

/**
 * Draws text exactly as given, with no formatting.
 */
class LabelText(val text: String) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = text) }
        } else {
            composer.w()
        }
    }
}

package com.tellefen.android.tools.ui.navigation.goals

import androidx.compose.runtime.j_2
import composehelpers.s
import composehelpers.w

/**
 * The label shows the text it was built with. Other text needs a new instance.
 */
class GoalTextLabel(val text: String) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, flags: Int) {
        if ((flags and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = text) }
        }
    }
}

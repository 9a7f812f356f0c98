package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.u1_2

class OutlinedButtonLabel(val label: u1_2<String>) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Skipped only when the flags report no change and the composer allows it. label.value is
        // read here, so the text follows label changes.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = label.value) }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

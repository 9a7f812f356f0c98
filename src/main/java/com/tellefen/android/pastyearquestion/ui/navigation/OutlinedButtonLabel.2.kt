/*
 * Row content that reads the current label value and passes it to R3_2.b, or skips to the end of
 * its group when the masked change bits equal 16 and the composer is skipping.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.R3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.u1_2
import composehelpers.b

class OutlinedButtonLabel(val label: u1_2<String>) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) != 16 || !composer.skipping) {
            R3_2.b(
                label.value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 0, 0, 131070
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}

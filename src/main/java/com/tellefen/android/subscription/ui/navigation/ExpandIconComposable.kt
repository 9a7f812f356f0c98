/*
 * Draws the expand icon as a composable function object. It picks 180f or 0f from the expanded
 * state and passes that through q_2.K into B1_2.b, and reading expanded.value during composition
 * ties the icon to that state.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.material.B1_2
import androidx.compose.material.pullrefresh.q_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import icons.ExpandIcon
import composehelpers.K

class ExpandIconComposable(
    val expanded: MutableState<Boolean>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            B1_2.b(
                ExpandIcon.imageVector(),
                "Expand",
                q_2.K(
                    if (expanded.value) {
                        // Used while expanded; the else branch gives 0f when collapsed.
                        180f
                    } else {
                        0f
                    }
                ),
                0L,
                composer,
                48,
                8
            )
        }
    }
}

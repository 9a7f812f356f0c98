/*
 * Has the same layout as ReminderDaysColumn, but fills it with ReminderDayChips, which also
 * receives dayLabels. ReminderDaysAnimatedContent creates all three holders; this class only
 * forwards them.
 */
package com.tellefen.android.tools.ui.navigation.reminder

import androidx.compose.foundation.layout.B0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.u1_2
import composehelpers.a
import composehelpers.c
import composehelpers.d
import composehelpers.g
import composehelpers.s
import composehelpers.w
import composehelpers.a_2

/**
 * Lays out the day chips in a full-width flow row with 8 spacing in both directions.
 */
class ReminderDaysPanel(
    val dayValues: u1_2<List<Int>>,
    val selectedDays: q0_2<List<Int>>,
    val dayLabels: u1_2<List<String>>
) : (j_2, Int) -> Unit {

    override fun invoke(composer: j_2, changed: Int) {
        // The layout is skipped in favor of w() when the masked change flags equal 2 and s()
        // returns true.
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            val modifier = B0_2.d(androidx.compose.ui.h_2.a_2.a, 1.0f)
            val spacing = 8f
            val horizontalArrangement = androidx.compose.foundation.layout.e_2.g(spacing)
            val verticalArrangement = androidx.compose.foundation.layout.e_2.g(spacing)
            // The chips lambda is wrapped by b_2.c under key 480394199 and gets the holders in the
            // order dayValues, selectedDays, dayLabels.
            androidx.compose.foundation.layout.F_2.a(
                modifier, horizontalArrangement, verticalArrangement, 0, 0, null,
                androidx.compose.runtime.internal.b_2.c(
                    480394199, ReminderDayChips(dayValues, selectedDays, dayLabels), composer
                ),
                composer, 1573302, 56
            )
        }
    }
}

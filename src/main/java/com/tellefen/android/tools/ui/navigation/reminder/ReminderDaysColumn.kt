/*
 * Places ReminderDayChips2 in an F_2 layout with the same 8f arrangement on both axes and forwards
 * the selectedDays and dayValues holders it was given. When the masked change flags equal 2 and
 * s() returns true, it calls w() instead.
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
 * Full-width flow row holding the day chips.
 */
class ReminderDaysColumn(
    selectedDays: q0_2<List<Int>>,
    dayValues: u1_2<List<Int>>
) : (j_2, Int) -> Unit {
    val dayValues: u1_2<List<Int>> = dayValues
    val selectedDays: q0_2<List<Int>> = selectedDays

    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            val modifier = B0_2.d(androidx.compose.ui.h_2.a_2.a, 1.0f)
            // One spacing value feeds both arrangement arguments, so changing it changes both gaps
            // together.
            val spacing = 8f
            androidx.compose.foundation.layout.F_2.a(
                modifier, androidx.compose.foundation.layout.e_2.g(spacing),
                androidx.compose.foundation.layout.e_2.g(spacing), 0, 0, null,
                androidx.compose.runtime.internal.b_2.c(
                    -681390834, ReminderDayChips2(selectedDays, dayValues), composer
                ),
                composer, 1573302, 56
            )
        }
    }
}

/*
 * A variant of the animated days content that creates only a day-values holder, from
 * LoginStateInitializer(18), on first composition and reuses it afterwards. It provides the same
 * content color as ReminderDaysAnimatedContent and renders ReminderDaysColumn, whose chips are
 * ReminderDayChips2 and show formatDay text rather than labels.
 */
package com.tellefen.android.tools.ui.navigation.reminder

import androidx.compose.material.h0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.u1_2
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginStateInitializer
import composehelpers.D
import composehelpers.E
import composehelpers.L
import composehelpers.a
import composehelpers.b
import composehelpers.c
import composehelpers.d
import composehelpers.f
import composehelpers.a_2

/**
 * Content of the animated days section: remembers the derived day values
 * and provides the content color for the days row.
 */
class ReminderDaysVisibility(
    val selectedDays: q0_2<List<Int>>
) : (androidx.compose.animation.u_2, j_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: androidx.compose.animation.u_2, composer: j_2, changed: Int) {
        composer.L(894803999)
        var dayValuesState = composer.f()
        // The holder is built only when f() returns the j_2.a_2.a marker; E stores it so that
        // later invocations read the same object back between L and D.
        if (dayValuesState === j_2.a_2.a) {
            dayValuesState = androidx.compose.runtime.v_2.d(LoginStateInitializer(18))
            composer.E(dayValuesState)
        }
        val dayValues = dayValuesState as u1_2<List<Int>>
        composer.D()
        val contentColor = h0_2.a_5
        val colorValue = androidx.compose.ui.graphics.x_2.d
        // selectedDays passes through unchanged, so the chips read and act on the holder the
        // caller supplied.
        androidx.compose.runtime.y_2.a(
            contentColor.b(androidx.compose.ui.graphics.x_2(colorValue)),
            androidx.compose.runtime.internal.b_2.c(
                1055292649, ReminderDaysColumn(selectedDays, dayValues), composer
            ),
            composer, 56
        )
    }
}

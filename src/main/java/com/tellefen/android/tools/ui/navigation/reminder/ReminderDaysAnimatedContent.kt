package com.tellefen.android.tools.ui.navigation.reminder

import androidx.compose.material.h0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.u1_2
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginLazyValues
import app.settings.SettingsValueProvider
import slots.GroupSlots
import composehelpers.D
import composehelpers.E
import composehelpers.L
import composehelpers.a_2
import composehelpers.b
import composehelpers.d
import composehelpers.f

/**
 * Content of the animated days section: remembers the derived day values and labels
 * and provides the content color for the days panel.
 */
class ReminderDaysAnimatedContent(
    val selectedDays: q0_2<List<Int>>
) : (androidx.compose.animation.u_2, j_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: androidx.compose.animation.u_2, composer: j_2, changed: Int) {
        composer.L(894722680)
        // Labels are read first, then values, both inside the composer.L and composer.D pair.
        var dayLabelsState = composer.f()
        val empty = j_2.a_2.a
        // Each holder is built only when its read returns the j_2.a_2.a marker, then stored with
        // composer.E, so later calls reuse the same holder.
        if (dayLabelsState === empty) {
            dayLabelsState = androidx.compose.runtime.v_2.d(SettingsValueProvider(11))
            composer.E(dayLabelsState)
        }
        // Unchecked cast: the stored object must be the List<String> holder created above.
        val dayLabels = dayLabelsState as u1_2<List<String>>
        var dayValuesState = GroupSlots.nextGroupSlot(894727583, composer)
        if (dayValuesState === empty) {
            dayValuesState = androidx.compose.runtime.v_2.d(LoginLazyValues(28))
            composer.E(dayValuesState)
        }
        val dayValues = dayValuesState as u1_2<List<Int>>
        composer.D()
        val contentColor = h0_2.a_5
        val colorValue = androidx.compose.ui.graphics.x_2.d
        androidx.compose.runtime.y_2.a(
            contentColor.b(androidx.compose.ui.graphics.x_2(colorValue)),
            androidx.compose.runtime.internal.b_2.c(
                1769350770, ReminderDaysPanel(dayValues, selectedDays, dayLabels), composer
            ),
            composer, 56
        )
    }
}

/*
 * Renders reminder.type.name as a label through R3_2.b. The modifier passed to R3_2.b combines a
 * background, built from 0.12f and a color read from the composer, with the shape and spacing
 * values set below. The text style is also read from the composer.
 */
package com.tellefen.android.tools.ui.navigation.reminder

import androidx.compose.foundation.layout.p0_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.material.h0_2
import androidx.compose.runtime.j_2
import com.tellefen.android.tools.reminder.Reminder
import composehelpers.a
import composehelpers.b
import composehelpers.c
import composehelpers.g
import composehelpers.l
import composehelpers.s
import composehelpers.w
import composehelpers.y
import composehelpers.a_2
import composehelpers.i

class ReminderTitle(
    val reminder: Reminder,
) : Function2<j_2, Int, Unit> {
    override fun invoke(
        composer: j_2,
        changed: Int,
    ) {
        // Same gate as ReminderSubtitle: with the low two bits of changed at 2 and composer.s()
        // true, nothing is drawn and composer.w() runs.
        if ((changed and 3) != 2 || !composer.s()) {
            val name = reminder.type.name
            val fontWeight = androidx.compose.ui.text.font.C_2.I
            val style = (composer.y(T3_2.b) as S3_2).l
            val modifier = androidx.compose.ui.h_2.a_2.a
            val background = androidx.compose.ui.graphics.x_2.c(
                0.12f,
                (composer.y(h0_2.a_5) as androidx.compose.ui.graphics.x_2).a
            )
            // Used twice, for the background shape and as the value after 8f in the spacing call,
            // so changing it alters both.
            val corner = 4f
            R3_2.b(
                name,
                p0_2.g(androidx.compose.foundation.h_2.b(modifier, background, w.i.a(corner)), 8f, corner),
                0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style, composer, 196608, 0, 65500
            )
        } else {
            composer.w()
        }
    }

}

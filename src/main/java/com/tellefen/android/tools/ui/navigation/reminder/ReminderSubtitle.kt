/*
 * A composable lambda that shows the reminder's title as a Text in the body2 style taken from
 * LocalTypography.
 */
package com.tellefen.android.tools.ui.navigation.reminder

import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.j_2
import com.tellefen.android.tools.reminder.Reminder
import composehelpers.s
import composehelpers.w

class ReminderSubtitle(
    val reminder: Reminder,
) : Function2<j_2, Int, Unit> {
    override fun invoke(
        composer: j_2,
        changed: Int,
    ) {
        // When the low two bits of changed equal 2 and composer.s() returns true, no Text is
        // emitted and composer.w() runs instead.
        if ((changed and 3) != 2 || !composer.s()) {
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = reminder.title, style = (composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography) as S3_2).body2) }
        } else {
            composer.w()
        }
    }

}

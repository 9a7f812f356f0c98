package com.tellefen.android.tools.ui.navigation.reminder

import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.j_2
import com.tellefen.android.tools.reminder.Reminder

class ReminderSubtitle(
    val reminder: Reminder,
) : Function2<j_2, Int, Unit> {
    override fun invoke(
        composer: j_2,
        changed: Int,
    ) {
        // Same rule as the title: the body runs unless the low two bits of changed equal 2 and s()
        // holds.
        if ((changed and 3) != 2 || !composer.s()) {
            // Shows the reminder's title in style j of the S3_2 typography.
            R3_2.b(
                reminder.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.y(T3_2.b) as S3_2).j, composer, 0, 0, 65534
            )
        } else {
            composer.w()
        }
    }

}

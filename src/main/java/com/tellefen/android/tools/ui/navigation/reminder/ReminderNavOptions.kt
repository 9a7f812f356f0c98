package com.tellefen.android.tools.ui.navigation.reminder

import androidx.navigation.L_2

/**
 * Options applied when navigating to the reminder update route.
 */
object ReminderNavOptions : Function1<L_2, Unit> {
    override fun invoke(navOptions: L_2) {
        N.c_2.j(navOptions)
    }
}

package com.tellefen.android.tools.ui.navigation.reminder

import androidx.navigation.NavOptionsBuilder as L_2

/**
 * Options applied when navigating to the reminder update route.
 */
object ReminderNavOptions : Function1<L_2, Unit> {
    override fun invoke(navOptions: L_2) {
        app.keys.NavigationHelper.configure(navOptions)
    }
}

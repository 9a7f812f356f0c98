/*
 * A NavOptionsBuilder callback for navOptions() that hands all option setup to
 * NavigationHelper.configure.
 */
package com.tellefen.android.tools.ui.navigation.reminder

import androidx.navigation.NavOptionsBuilder

object ReminderNavOptions : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptions: NavOptionsBuilder) {
        app.keys.NavigationHelper.configure(navOptions)
    }
}

/*
 * Navigation options for the syllabus route; it hands the given builder entirely to
 * NavigationHelper.applyOptions.
 */
package com.tellefen.android.syllabus.ui.navigation

import androidx.navigation.NavOptionsBuilder
import app.keys.NavigationHelper

internal object SyllabusNavOptions : Function1<NavOptionsBuilder, Unit> {

    override fun invoke(
        navOptions: NavOptionsBuilder,
    ) {
        NavigationHelper.applyOptions(navOptions)
    }
}

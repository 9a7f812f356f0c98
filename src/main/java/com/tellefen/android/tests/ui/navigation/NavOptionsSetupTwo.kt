/*
 * Nav options block used by NavigateToGroupAnalysis2; it passes each builder straight to
 * NavigationHelper.configure.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.navigation.NavOptionsBuilder
import app.keys.NavigationHelper

internal object NavOptionsSetupTwo : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) = NavigationHelper.configure(navOptionsBuilder)
}

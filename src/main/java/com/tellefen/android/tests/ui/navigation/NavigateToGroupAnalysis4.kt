/*
 * Click action that opens the group analysis route for this title and position with the fixed id
 * 4, using NavOptionsSetupThree's options.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.navigation.NavController
import androidx.navigation.navOptions

internal class NavigateToGroupAnalysis4(
    private val navController: NavController,
    private val title: String,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        // For example, title "Physics" and position 3 give "test-analysis/group/Physics/4?pos=3".
        val route = "test-analysis/group/{title}/{id}?pos={pos}"
            .replace(oldValue = "{title}", newValue = title)
            .replace("{pos}", newValue = position.toString())
            .replace("{id}", newValue = "4")
        val navOptions = navOptions(NavOptionsSetupThree)
        navController.navigate(route, navOptions)
    }
}

/*
 * Reacts to navigation destination changes for one of two owners, chosen by version. Version 0
 * treats value as a DrawerNavigationFragment and sets its title from ExamConfig.DefaultSettings on
 * reaching the start destination. Any other version treats value as a HomeActivity and toggles
 * startDestinationView.
 */
package com.tellefen.android.metadata.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.tellefen.app.common.HomeActivity
import config.ExamConfig

class DestinationChangedListener(val version: Int, val value: Any) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        when (version) {
            0 -> {
                if (destination.id == controller.graph.startDestinationId) {
                    val title = ExamConfig.DefaultSettings.title()
                    // The cast happens only on the start destination, so a value of the wrong type
                    // fails only there.
                    val drawerNavigationFragment = value as DrawerNavigationFragment
                    drawerNavigationFragment.title.value = title
                }
            }
            else -> {
                // The view is only shown on the graph's start destination
                val homeActivity = value as HomeActivity
                homeActivity.binding.startDestinationView.visibility =
                    if (destination.id == homeActivity.navController.graph.startDestinationId) {
                        View.VISIBLE
                    } else View.GONE
            }
        }
    }
}

/*
 * Reacts to each navigation change from a NavController. It closes the activity's drawer and hides
 * the keyboard, then locks the drawer unless the current destination is the graph's start. For
 * fragment screens it shows or hides the toolbar and logs an analytics screen view. A dialog
 * destination is resolved to the entry beneath it, so the toolbar and the logged name follow the
 * screen still visible behind the dialog. Activity destinations are logged by their intent's
 * component class name.
 */
package com.tellefen.android.design.navigation

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import com.tellefen.app.common.HomeActivity
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import utils.hideKeyboard

class DestinationChangedListener (
    private val activity: HomeActivity,
    private val drawerLayout: DrawerLayout?,
    private val navController: NavController,
    private val toolbar: Toolbar,
    private val topLevelDestinations: Set<String>
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {

        activity.closeDrawer()
        val decorView = activity.window.decorView
        decorView.hideKeyboard()

        // Lock the drawer closed everywhere but the start destination
        drawerLayout?.let {
            // Compares the held navController's current destination, not the destination argument,
            // with the graph's start ID. A null current destination counts as not the start and
            // locks the drawer.
            it.setDrawerLockMode(
                if (navController.currentDestination?.id != navController.graph.startDestinationId) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else
                DrawerLayout.LOCK_MODE_UNLOCKED
            )
        }

        // For dialog destinations, use the destination underneath the dialog.
        val effectiveDestination = if (destination is DialogFragmentNavigator.Destination) {
            // With no previous back stack entry the dialog destination itself is kept, which is
            // not a FragmentNavigator destination, so the toolbar and analytics steps below are
            // skipped.
            controller.previousBackStackEntry?.destination ?: destination
        } else destination

        // Example: with topLevelDestinations = {"home"}, a fragment whose route is "home" hides
        // the toolbar, while a fragment with any other route shows it.
        if (effectiveDestination is FragmentNavigator.Destination) {
            // hide the toolbar if this is a top-level destination
            toolbar.setVisibility(
                if (topLevelDestinations.contains(effectiveDestination.route)) View.GONE
                else View.VISIBLE
            )
            // set analytics screen view
            Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
                // The logged screen name is the fragment's class name, so a dialog is logged under
                // the fragment beneath it.
                putString(
                    FirebaseAnalytics.Param.SCREEN_NAME,
                    effectiveDestination.className
                )
            })

        }

        // Activity destinations
        if (destination is ActivityNavigator.Destination) {
            // Checks the original destination, not effectiveDestination; a missing intent,
            // component or class name skips logging.
            val intent = destination.intent
            intent?.component?.className?.let { className ->
                // Log the started activity as an analytics screen view
                Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
                    putString(FirebaseAnalytics.Param.SCREEN_NAME, className)
                })
            }
        }
    }
}

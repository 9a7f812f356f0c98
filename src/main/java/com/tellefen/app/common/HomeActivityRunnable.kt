/*
 * Runs one of two actions on a HomeActivity, chosen by the mode given at construction. Mode 0
 * closes the drawer and opens the store page with TrackingResultHandler(2, activity) as its
 * beforeOpen hook, while any other value navigates the activity's nav controller to a fixed app
 * URI.
 */
package com.tellefen.app.common

import app.navigation.NavigationHelpers
import com.tellefen.android.core.extensions.openPlayStore
import com.tellefen.android.tools.ui.navigation.tracking.TrackingResultHandler

class HomeActivityRunnable(val activity: HomeActivity, val mode: Int) : Runnable {

    override fun run() {
        // Any mode except 0, negative values included, takes the navigation branch.
        when (mode) {
            0 -> {
                activity.closeDrawer()
                val context = activity.applicationContext
                context.openPlayStore(beforeOpen = TrackingResultHandler(2, activity))
            }
            else -> {
                NavigationHelpers.navigateToUriString(activity.getNavController(), "tellefen://syllabus")
            }
        }
    }
}

/*
 * Hands the navigation options builder to NavigationHelper.applyTrackingOptions;
 * ChapterNavigationAction passes this object to navOptions.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import androidx.navigation.NavOptionsBuilder
import app.keys.NavigationHelper

internal object TrackingNavOptions : (NavOptionsBuilder) -> Unit {

    override fun invoke(navOptions: NavOptionsBuilder) {
        NavigationHelper.applyTrackingOptions(navOptions)
    }
}

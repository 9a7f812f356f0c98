/*
 * Click handler for a chapter row: it fills in the tracking chapter route and navigates to it with
 * TrackingNavOptions.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import android.net.Uri
import androidx.navigation.navOptions
import exam.content.Chapter
import app.keys.NavigationHelper

internal class ChapterNavigationAction(
    val fragment: TrackingChaptersFragment,
    val chapter: Chapter
) : () -> Unit {

    override fun invoke() {
        val navController =
            NavigationHelper.navControllerOf(fragment)
        val it = fragment
        // Example: metaId c1, sid s9 and title A/B give tools/tracking/chapter/s9/c1/A%2FB. The
        // title is encoded so that its characters cannot split the path.
        val routeRes =
            "tools/tracking/chapter/{sid}/{id}/{title}".replace(
                "{id}",
                chapter.metaId
            ).replace("{sid}", it.deferredState.value)
        val encodedTitle = Uri.encode(chapter.title)
        val route = routeRes.replace("{title}", encodedTitle)
        navController.navigate(
            route,
            navOptions(TrackingNavOptions)
        )
    }
}

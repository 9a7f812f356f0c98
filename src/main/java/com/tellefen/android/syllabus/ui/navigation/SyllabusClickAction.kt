/*
 * Handles a tap on one syllabus by first logging a "syllabus_click" analytics event with the
 * item's title, then navigating the compose view's nav controller to the syllabus view route with
 * SyllabusNavOptions.
 */
package com.tellefen.android.syllabus.ui.navigation

import android.net.Uri
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import com.google.firebase.analytics.FirebaseAnalytics
import model.Syllabus

internal class SyllabusClickAction(
    val item: Syllabus,
    val composeView: ComposeView,
    val fragment: SyllabusListFragment,
) : Function0<Unit> {

    override fun invoke() {
        // requireContext throws if the fragment is not attached.
        FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent(
            "syllabus_click",
            bundleOf(
                Pair(
                    "title",
                    item.title,
                ),
            ),
        )

        // Title and id are URI-encoded so that a slash or space in either stays inside its own
        // route segment.
        composeView
            .findNavController()
            .navigate(
                "syllabus-view/${Uri.encode(item.title)}/${Uri.encode(item.id)}",
                navOptions(SyllabusNavOptions)
            )
    }
}

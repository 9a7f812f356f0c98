/*
 * Handles one of two actions for a chapter MoreFragment, chosen by mode: mode 0 returns the
 * fragment's required parent fragment, and any other mode navigates to the past-question stats
 * route and returns Unit.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import android.net.Uri
import androidx.fragment.app.Fragment
import app.navigation.NavigationHelpers

class ChapterNavigationAction(
    @JvmField val fragment: ChapterFragment.MoreFragment,
    @JvmField val mode: Int
) : Function0<Any> {

    override fun invoke(): Any {
        when (mode) {
            0 -> {
                val parent: Fragment = fragment.requireParentFragment()
                return parent
            }
            else -> {
                val navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                // Uri.encode keeps the metaId as a single path segment, so an id such as a/b
                // becomes a%2Fb before it replaces {id}.
                val encodedId: String = Uri.encode(fragment.requireArguments().getString("metaId"))
                NavigationHelpers.navigateSimple(navController, "past-question--pyq-stats/{id}".replace("{id}", encodedId))
                return Unit
            }
        }
    }
}

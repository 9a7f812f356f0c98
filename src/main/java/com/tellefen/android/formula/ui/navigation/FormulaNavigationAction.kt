/*
 * Callable that navigates from a Chapter when invoked. Kind 0 fills the chapter's metaId and title
 * into the formulas route; any other kind opens the past-questions deep link for the chapter.
 */
package com.tellefen.android.formula.ui.navigation

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.navOptions
import app.keys.NavigationHelper
import exam.content.Chapter

internal class FormulaNavigationAction(
	private val navController: NavController,
	private val item: Chapter,
	private val kind: Int
): () -> Unit {
	override fun invoke() {
		when (kind) {
		0 -> {
			// Both the id and the title go through Uri.encode before being placed in the route.
			val route = "formulas/{id}/{title}".replace("{title}", Uri.encode(item.title))
				.replace("{id}", Uri.encode(item.metaId))
			navController.navigate(route, navOptions { NavigationHelper.applyOptions(this) })
		}

		else -> {
			val subject = item.metaId
			val title = item.title
			navController.navigate(
				Uri.parse("tellefen://past-questions/chapter/$subject").buildUpon().apply {
					// appendQueryParameter encodes the title itself, so spaces or ampersands stay
					// inside the query value.
					appendQueryParameter("title", title)
				}.build()
			)
		}
		}
	}
}

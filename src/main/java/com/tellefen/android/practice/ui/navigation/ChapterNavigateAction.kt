package com.tellefen.android.practice.ui.navigation

import android.net.Uri
import androidx.compose.runtime.State
import androidx.navigation.NavController
import androidx.navigation.navOptions
import exam.content.Subject

/** Button click of a chapter card: opens the practice screen of that chapter. */
class ChapterNavigateAction(
    private val chapter: Subject,
    private val navController: State<NavController>
) : () -> Unit {
    override fun invoke() {
        val route = "practice/chapters/{id}/{title}"
            .replace("{title}", Uri.encode(chapter.title))
            .replace("{id}", Uri.encode(chapter.metaId))
        // The controller is read from State at click time, not when the action is built.
        navController.value.navigate(route, navOptions(PracticeNavOptions))
    }
}

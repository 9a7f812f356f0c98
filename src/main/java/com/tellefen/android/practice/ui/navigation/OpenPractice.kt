package com.tellefen.android.practice.ui.navigation

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.navOptions
import app.keys.NavigationHelper
import exam.content.Chapter

/**
 * Opens [chapter]'s practice pager (route `practice/{id}/{title}`) with the app's default
 * transitions, as the shared DispatchLambda router's practice branch does.
 */
internal fun openPractice(navController: NavController, chapter: Chapter) {
    val route = "practice/{id}/{title}".replace("{title}", Uri.encode(chapter.title)).replace("{id}", Uri.encode(chapter.metaId))
    navController.navigate(route, navOptions { NavigationHelper.applyOptions(this) })
}

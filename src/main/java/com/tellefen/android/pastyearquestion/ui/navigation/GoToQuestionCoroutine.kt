/*
 * Opens the question test screen at a chosen question. It returns early when the chapter state has
 * no data and saves the session on the IO dispatcher before navigating.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import app.keys.NavigationHelper
import app.navigation.navigateSimple
import preferences.PreferencesProvider.getPreferences

internal suspend fun goToQuestionCoroutine(
    scope: CoroutineScope,
    chapterFragment: ChapterFragment.AllQuestionsFragment,
    questionId: String,
) {
    val data =
        chapterFragment.viewModel.resource.state.value.data
            ?: return
    withContext(Dispatchers.IO) {
        saveQuestionCoroutine(data, questionId)
    }
    // Skips navigation if the calling scope was cancelled during the save.
    if (scope.isActive) {
        NavigationHelper.navController(chapterFragment).navigateSimple(
            if (getPreferences("pq-mng-v1").getString("last_layout", "default")!! == "default") {
                "past-question-test"
            } else {
                "past-question-lite-test"
            },
        )
    }
}

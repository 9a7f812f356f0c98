/*
 * Decides whether the sync screen stays open: it pops the back stack when no user is signed in or
 * when all four local counts are zero, and otherwise starts the user limit check.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.lifecycle.viewModelScope
import com.tellefen.android.auth.EGAuth
import com.tellefen.android.pastyearquestion.database.PastYearQuestionDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.keys.NavigationHelper

internal suspend fun CheckIfDataLeftCoroutine(fragment: SyncFragment) {
    // Nothing can be synced without a signed-in user
    if (EGAuth.isLoggedIn().not()) {
        NavigationHelper.findNavController(fragment)
            .popBackStack()
        return
    }

    val models = PastYearQuestionDatabase.getInstance()

    // The queries run one at a time on the IO dispatcher and are awaited in order, so the total
    // wait is the sum of all four.
    val practiceSessionCount = withContext(Dispatchers.IO) {
        models.getPracticeSessionDao()
            .count()
    }

    val bookmarkGroupCount = withContext(Dispatchers.IO) {
        models.getBookmarkGroupDao()
            .count()
    }

    val bookmarkQuestionCount = withContext(Dispatchers.IO) {
        models.getBookmarkQuestionDao()
            .count()
    }

    val testCount = withContext(Dispatchers.IO) {
        models.getTestDao()
            .count()
    }

    // Leave the screen when there is no local data left to sync
    val statuses = (practiceSessionCount == 0 &&
            bookmarkGroupCount == 0 &&
            bookmarkQuestionCount == 0 &&
            testCount == 0)
    if (statuses) {
        NavigationHelper.findNavController(fragment)
            .popBackStack()
        return
    }

    val viewModel = fragment.viewModel

    // The check is launched rather than awaited, so this function returns before it ends, and the
    // check runs in the view model's scope rather than the fragment's.
    viewModel.viewModelScope.launch(Dispatchers.IO) { CheckUserLimitCoroutine(viewModel) }
}

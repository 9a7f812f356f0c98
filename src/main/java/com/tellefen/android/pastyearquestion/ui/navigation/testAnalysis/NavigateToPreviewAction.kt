/*
 * Groups all of the view model's test questions through CorrectWrongNoneGroupsCoroutine, stores
 * the resulting map in the view model, and then navigates to the analysis preview route. Unlike
 * the marked-question action, it works on the full question list rather than a filtered subset.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import androidx.navigation.NavController
import com.tellefen.android.pastyearquestion.models.CorrectWrongNoneGroupsCoroutine
import com.tellefen.android.pastyearquestion.models.groupsToMap
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.NavigationActions
import com.google.android.gms.internal.measurement.a2_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import app.navigation.ScreenActionHandler

suspend fun CoroutineScope.navigateToPreviewAction(navController: NavController, viewModel: TestAnalysisFragment.TestAnalysisViewModel){
    // The outer block runs on IO, while the grouping itself switches to the Default dispatcher.
    // updateGroups is called only after the grouping returns.
    withContext(Dispatchers.IO){
        val questions=viewModel.testQuestions
        // This call suspends until grouping completes, and its result is what groupsToMap
        // converts.
        val groups = withContext(Dispatchers.Default, CorrectWrongNoneGroupsCoroutine(questions, ScreenActionHandler(15), null))
        viewModel.updateGroups(groupsToMap(groups))
    }
    // Navigation is skipped if the scope was cancelled during grouping.
    if(isActive){
        navController.navigate(
            "past-question-test-analysis-preview/{questionId}",
            a2_2.s(NavigationActions(7))
        )
    }
}

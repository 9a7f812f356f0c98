/*
 * Groups the marked questions by status, stores the groups in the view model, and then opens the
 * analysis preview route. Grouping and storing finish on the IO dispatcher before navigation is
 * tried.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.models.groupByStatus
import com.tellefen.android.pastyearquestion.models.groupsToMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import lambdas.ItemLoader

suspend fun CoroutineScope.navigateMarkedAction(
    navController: NavController,
    viewModel: TestAnalysisFragment.TestAnalysisViewModel,
    markedQuestions: MutableState<List<PastYearQuestion>>
){
    // This block runs to completion before the navigate call, so the view model's groups are
    // updated by the time the route opens.
    withContext(Dispatchers.IO){
        viewModel.updateGroups(groupsToMap(groupByStatus(markedQuestions.value)))
    }
    // If the scope was cancelled while the grouping ran, no navigation happens.
    if(isActive){
        navController.navigate(
            "past-question-test-analysis-preview/{questionId}",
            androidx.navigation.navOptions { (ItemLoader(27)).invoke(this) }
        )
    }
}

/*
 * Renders one pager page of a test analysis. It picks the question list stored under the map key
 * at pageIndex, lays one chip per question out in wrapping rows, and adds a re-attempt button
 * under them. Tapping a chip or the button launches navigation work in the caller's scope, so the
 * caller's scope decides when that work is cancelled.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AnalysisPagerPage(
    groupsFlow: State<Map<String, List<PastYearQuestion>>?>,
    scope: CoroutineScope,
    viewModel: TestAnalysisFragment.TestAnalysisViewModel,
    navController: NavController,
    isUserFavourite: Boolean,
    pageIndex: Int
) {
    // Keys are read in the map's iteration order, so keys [A, B] with pageIndex 1 select the list
    // under B. An index at or past the key count makes toList()[pageIndex] throw. A null map
    // returns before any layout is emitted.
    val groups = groupsFlow.value?.let { value ->
        value[groupsFlow.value?.keys.orEmpty().toList()[pageIndex]]
    } ?: return


    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),  // padding outside
    ) {

        FlowRow(  //rows
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally), // horizontal spacing between chips
            verticalArrangement = Arrangement.spacedBy(4.dp)    // vertical spacing between rows
        ) {
            // QuestionChipRow is a RowScope extension, and FlowRow's content scope supplies that
            // receiver.
            QuestionChipRow(groups, isUserFavourite, scope, viewModel, navController)
        }  //end-rows

        Button(
            modifier = Modifier
                .align(Alignment.End)
                .padding(top = 8.dp),
            onClick = {
                scope.launch {
                    // Only this page's questions are passed and no single question is chosen, so
                    // the view model's groups are rebuilt from this page's list before the preview
                    // route opens.
                    NavigateToPreviewFallback(navController, viewModel, groups).run(this)
                }
            },
        ) {
            Text(text = "Re-Attempt")
        }
    }
}

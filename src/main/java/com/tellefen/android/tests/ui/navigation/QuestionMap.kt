package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.tellefen.android.tests.models.TestAnalysisDetail
import com.tellefen.android.tests.models.TestQuestion
import com.tellefen.android.tests.ui.viewmodels.TestAnalysisViewModel

/**
 * The question map of an attempt: each section's questions ([QuestionSection]) as numbered dots,
 * from the answers the analysis holds. A tap opens the preview of that section's questions at the
 * tapped one ([TestAnalysisNavigationAction]), after [openSelectionMap] (the sheet closing). [pos]
 * is the section shown first.
 */
@Composable
fun QuestionMap(
    test: TestAnalysisDetail,
    pos: Int,
    navigation: NavController,
    analysisState: TestAnalysisViewModel,
    openSelectionMap: () -> Unit,
) {
    val sections = test.test.sections.let { all ->
        if (pos in all.indices) listOf(all[pos]) + all.filterIndexed { i, _ -> i != pos } else all
    }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(8.dp)) {
        sections.forEach { section ->
            // Each question paired with its answer (an empty one when the attempt left it).
            val items = section.questions.map { (test.state[it.questionId] ?: TestQuestion.UserState()) to it }
            QuestionSection(navigation, analysisState, test, section.title, items) { openSelectionMap() }
        }
    }
}

package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.tellefen.android.tests.R
import com.tellefen.android.tests.models.TestAnalysisDetail
import com.tellefen.android.tests.models.TestQuestion
import com.tellefen.android.tests.ui.viewmodels.TestAnalysisViewModel

/**
 * The question map of an attempt: each section's questions as numbered dots, green when answered
 * right, red when answered wrong and grey when left, from the answers the analysis holds. A tap
 * groups the questions by section for the preview, points the preview at that question and opens
 * it through [openSelectionMap]. [pos] is the section shown first.
 */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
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
            Text(section.title, Modifier.padding(8.dp), style = MaterialTheme.typography.subtitle1)
            FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                section.questions.forEachIndexed { index, question ->
                    val state = test.state[question.questionId]
                    val color = when {
                        state == null || !state.isAnswered -> colorResource(R.color.skippedGray)
                        state.isRight -> colorResource(R.color.correctGreen)
                        else -> colorResource(R.color.wrongRed)
                    }
                    Box(
                        Modifier.padding(2.dp).size(40.dp).background(color, CircleShape).clickable {
                            val groups = LinkedHashMap<String, List<TestQuestion>>()
                            sections.forEach { groups[it.title] = it.questions }
                            analysisState.publishAnalysis(groups)
                            analysisState.resultCount.value = analysisState.allQuestions.indexOf(question)
                            openSelectionMap()
                        },
                        contentAlignment = Alignment.Center,
                    ) { Text("${index + 1}", color = Color.White) }
                }
            }
        }
    }
}

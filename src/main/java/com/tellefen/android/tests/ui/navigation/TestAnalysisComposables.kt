package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.tellefen.android.tests.R
import com.tellefen.android.tests.models.TestQuestion
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.navigation.NavController
import com.tellefen.android.core.extensions.formatDouble
import com.tellefen.android.core.extensions.formatHoursMinutesSeconds
import com.tellefen.android.tests.models.TestAnalysisDetail
import com.tellefen.android.tests.models.TestAnalysisPerformance
import com.tellefen.android.tests.ui.viewmodels.TestAnalysisViewModel

/*
 * The test analysis's section card pieces (TestAnalysisItemContent): its group-analysis links and
 * the type of the figures its labels show once the section's performance is computed.
 */

/** A group-analysis link of a section card: its [title], which runs [onClick] when tapped. */
@Composable
fun ClickableSectionTitle(title: String, onClick: () -> Unit) {
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        color = MaterialTheme.colors.primary,
    )
}

/**
 * What a section card computes (SectionsCardLoadContinuation) and shows through its labels
 * (ScoreLabelContent, TimeRangeLabelContent, AccuracyLabelContent, CountLabelContent): the
 * section's [TestAnalysisPerformance].
 */
typealias SectionProgress = TestAnalysisPerformance

/** The weight of a section card's title (SemiBold). */
internal val FontWeight.Companion.I: FontWeight
    get() = SemiBold

/** The analysis list's cards in their call form (a composer and its changed flags). */
internal object TestAnalysisComposables {
    /**
     * The attempt's grade card (AnalysisItemSection): the test's title, score (marks less negative
     * marks, as ScoreTextComposable reads it), correct, wrong and
     * not attempted counts and time spent, and the question map, which opens over the analysis
     * screen that holds this card.
     */
    fun analysisContent(
        @Suppress("UNUSED_PARAMETER") navController: NavController,
        test: TestAnalysisDetail,
        @Suppress("UNUSED_PARAMETER") viewModel: TestAnalysisViewModel,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = composehelpers.ComposerCalls.run(composer) { GradeCard(test) }

    @Composable
    private fun GradeCard(test: TestAnalysisDetail) {
        val performance = test.performance
        val view = LocalView.current
        Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp), elevation = 2.dp) {
            Column(Modifier.padding(16.dp)) {
                Text(test.title, style = MaterialTheme.typography.h6)
                Text("Score ${formatDouble(performance.score() - performance.penalty()).toDouble()} / ${performance.maxMarks}")
                Text("Correct ${performance.correct} \u2022 Wrong ${performance.wrong} \u2022 Not attempted ${performance.none}")
                Text("Time ${performance.timeSpent.formatHoursMinutesSeconds()}")
                TextButton(onClick = {
                    OpenQuestionMapAction(view.findFragment<Fragment>().childFragmentManager, 0)()
                }) {
                    Text("Question map")
                }
            }
        }
    }
}

/** The analysis screen's view model, read as the decompiled lazy delegate's value. */
internal val TestAnalysisViewModel.value: TestAnalysisViewModel
    get() = this

/**
 * The attempt's question map ([QuestionMap]) under the name its restart callback (TestScreenLambda)
 * calls it by: section [index] first, a tap handed on to [onClick] as that callback holds it.
 */
@Composable
fun AnalysisSections(test: TestAnalysisDetail, index: Int, navController: NavController, viewModel: TestAnalysisViewModel, onClick: J7.Function0<*>) =
    QuestionMap(test, index, navController, viewModel) { onClick.invoke() }

/**
 * A section of the question map (its restart callback is TestListLambda): its [title], then a dot
 * per question of [items] (each a pair of the answer and the question). A tap runs [onAction], then
 * previews the section's questions as one group at the tapped one ([TestAnalysisNavigationAction]).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun QuestionSection(navController: NavController, viewModel: TestAnalysisViewModel, @Suppress("UNUSED_PARAMETER") test: TestAnalysisDetail, title: String, items: List<Pair<TestQuestion.UserState, TestQuestion>>, onAction: J7.Function0<*>) {
    Text(title, Modifier.padding(8.dp), style = MaterialTheme.typography.subtitle1)
    FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        items.forEachIndexed { index, (state, _) ->
            QuestionItem(index + 1, state, state.isMarked, TestAnalysisNavigationAction(onAction, viewModel, title, items, index, navController))
        }
    }
}

/**
 * A question's dot on the question map (its restart callback is TestItemLambda), numbered [number]:
 * green when answered right, red when answered wrong, grey when left; ringed when [selected] (marked
 * for review). A tap runs [onClick].
 */
@Composable
fun QuestionItem(number: Int, state: TestQuestion.UserState, selected: Boolean, onClick: J7.Function0<*>) {
    val color = when {
        !state.isAnswered -> colorResource(R.color.skippedGray)
        state.isRight -> colorResource(R.color.correctGreen)
        else -> colorResource(R.color.wrongRed)
    }
    val ring = if (selected) Modifier.border(2.dp, MaterialTheme.colors.primary, CircleShape) else Modifier
    Box(
        Modifier.padding(2.dp).size(40.dp).then(ring).background(color, CircleShape).clickable { onClick.invoke() },
        contentAlignment = Alignment.Center,
    ) { Text("$number", color = Color.White) }
}

/**
 * The analysed attempt's section cards ([TestAnalysisOverview]) under the name the PYQ analysis
 * routes' lambda (NavHostLambda's last kind) calls them by.
 */
fun AnalysisList(
    test: TestAnalysisDetail,
    navController: NavController,
    viewModel: TestAnalysisViewModel,
    fragmentManager: androidx.fragment.app.FragmentManager,
    composer: Composer,
    changed: Int,
) = TestAnalysisOverview(test, navController, viewModel, fragmentManager, composer, changed)

/**
 * The attempt's grade card ([TestAnalysisComposables.analysisContent]) under the name the PYQ
 * navigation graph's lambda (NavGraphContent's last kind) calls it by.
 */
fun TestAnalysisContent(
    navController: NavController,
    test: TestAnalysisDetail,
    viewModel: TestAnalysisViewModel,
    composer: Composer,
    changed: Int,
) = TestAnalysisComposables.analysisContent(navController, test, viewModel, composer, changed)

package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.accompanist.themeadapter.material.MdcTheme
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.core.ui.ViewState
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.android.design.views.ErrorContent
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterActionRetry
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup
import com.tellefen.android.pastyearquestion.models.groupByStatus
import com.tellefen.android.pastyearquestion.models.groupsToMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The analysis of one finished test (route `past-question-test-analysis`, deep link
 * `tellefen://past-questions/tests-history/{testId}`): the test's details and score, its questions
 * by outcome (each opens the preview, [TestAnalysisPreviewFragment]) and one card per grouping
 * (question type, subject, paper, chapter, marks) that opens [TestAnalysisGroupFragment].
 *
 * The loaded test lives in the activity-scoped [TestAnalysisViewModel], which the group and
 * preview screens read.
 */
class TestAnalysisFragment : Fragment() {

    val viewModel: TestAnalysisViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val testId = arguments?.getString("testId") ?: viewModel.testID
        // The same test stays loaded when the screen comes back from the group or preview screens.
        if (testId != viewModel.testID || viewModel.testResource.value.data == null) {
            viewModel.testID = testId
            reload()
        }
    }

    /** Loads the view model's test (by [ViewModel.testID]) and its questions again. */
    fun reload() {
        viewModel.viewModelScope.launch { loadTest(viewModel, null) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { MdcTheme { AnalysisScreen() } }
        }

    /** The test's analysis once loaded; a loader while it loads, the error panel (with retry) if it fails. */
    @Composable
    private fun AnalysisScreen() {
        val state by viewModel.testResource.collectAsState()
        val navController = remember { findNavController() }
        val test = state.data
        when {
            state.state == ViewState.SUCCESS && test != null -> LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                item { TestDetailsItem(test) }
                item { screens.showResultPager(viewModel, test, navController) }
            }
            state.state == ViewState.ERROR -> ErrorContent(
                modifier = Modifier.fillMaxSize().padding(8.dp),
                state = state,
                builder = DesignDialog.ErrorControllerBuilder(onRetry = ChapterActionRetry(4, this))
            )
            else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
    }

    /** The analysed test: its id, load state and questions by section. */
    open class ViewModel : androidx.lifecycle.ViewModel() {
        var testID: String = ""
        val testResource = MutableStateFlow<UiState<PastYearQuestionTest, ServiceException>>(UiState.initialized())

        /** The test's sections with their questions (answers applied), set by [loadQuestions]. */
        var testQuestions: List<PastYearQuestionGroup> = emptyList()

        /** For paper-wise tests, the paper's section keys. */
        var tabKeys: Array<String> = emptyArray()

        /** Forgets the analysed test, so the next analysis starts from its own load. */
        open fun reset() {
            testID = ""
            testResource.value = UiState.initialized()
            testQuestions = emptyList()
            tabKeys = emptyArray()
        }
    }

    /**
     * What the analysis screens share: the test ([ViewModel]) and the question groups the preview
     * pages through ([updateGroups]).
     */
    open class TestAnalysisViewModel : ViewModel() {
        val testResourceFlow get() = testResource

        /** The groups the preview shows as tabs, by title. */
        val groupedQuestions = LinkedHashMap<String, MutableList<PastYearQuestion>>()

        /** The previewed questions in page order. */
        val questionList = ArrayList<PastYearQuestion>()

        /** The languages the previewed questions come in. */
        val questionSet = LinkedHashSet<String>()

        /** The languages the preview can switch between (the language sheet lists them). */
        val languages: Set<String> get() = questionSet

        /** Shows the preview in [language]. */
        fun changeLanguage(language: String) {
            languageState.value = language
        }

        /** The preview's language. */
        val languageState = MutableStateFlow("en")

        /** The preview's page. */
        val pendingCount = MutableStateFlow(0)

        /** Sets the groups to preview, in order; the preview starts at their first question. */
        fun updateGroups(groups: Map<String, List<PastYearQuestion>>) {
            groupedQuestions.clear()
            questionList.clear()
            questionSet.clear()
            for ((title, questions) in groups) {
                groupedQuestions[title] = questions.toMutableList()
                questionList.addAll(questions)
                questions.forEach { questionSet.addAll(it.languages) }
            }
            pendingCount.value = 0
        }

        override fun reset() {
            super.reset()
            updateGroups(emptyMap())
            languageState.value = "en"
        }
    }

    /** The analysis view model under the name Home resets on its return. */
    class AnalysisViewModel : TestAnalysisViewModel()

    /** What an analysis screen hands to its navigation: the analysis and the questions it shows. */
    class AnalysisUiState(val viewModel: TestAnalysisViewModel, val questions: List<PastYearQuestion>)

    /** The groupings a card opens, with the [type] [TestAnalysisGroupFragment] groups by. */
    enum class CardType(val type: Int, val title: String) {
        TYPE(0, "Question Types"),
        SUBJECT(1, "Subjects"),
        PAPER(2, "Papers"),
        CHAPTER(3, "Chapters"),
        MARKS(4, "Marks");

        val id: Int get() = type
    }

    /** The analysis composables. */
    object Screens {

        /** The test's details, its score, and its questions by outcome. */
        @Composable
        fun showResultPager(viewModel: TestAnalysisViewModel, testEntity: PastYearQuestionTest, navController: NavController) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                TestAnalysisContent(viewModel, testEntity, navController)
                showCardList(navController, viewModel)
            }
        }

        /** The test's score and its questions by outcome, as the decompiled restart callback ([TestComposeLambda]) names it. */
        @Composable
        fun showTestInfo(viewModel: TestAnalysisViewModel, test: PastYearQuestionTest, navController: NavController) =
            TestAnalysisContent(viewModel, test, navController)

        /** One card per [CardType], opening the test's questions grouped that way. */
        @Composable
        fun showCardList(navController: NavController, viewModel: TestAnalysisViewModel) {
            for (card in CardType.entries) {
                Card(
                    modifier = Modifier.fillMaxWidth().clickable {
                        navController.navigate(
                            "past-question-test-analysis-group/{title}/{type}"
                                .replace("{title}", Uri.encode(card.title)).replace("{type}", card.type.toString())
                        )
                    }
                ) {
                    Text("By ${card.title}", modifier = Modifier.padding(16.dp), style = MaterialTheme.typography.subtitle1)
                }
            }
        }
    }

    companion object {
        @JvmField
        val screens = Screens

        /** The score of [test], then its questions by outcome, one tab each. */
        @Composable
        fun TestAnalysisContent(viewModel: TestAnalysisViewModel, test: PastYearQuestionTest, navController: NavController) {
            val performance = test.performance
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text("Score: ${performance.positiveMarks - performance.negativeMarks}/${performance.maxPositiveMarks}")
                    Text("Correct: ${performance.correct}  Wrong: ${performance.wrong}  Not attempted: ${performance.unAttempt}")
                    Text("Accuracy: ${performance.accuracyPercent}%")
                    Text("Time: ${performance.timeTaken / 1000}s of ${performance.maxTime / 1000}s")
                }
            }
            val groups = produceState<Map<String, List<PastYearQuestion>>?>(null, test.testId) {
                value = withContext(Dispatchers.Default) {
                    viewModel.testQuestions.flatMap { it.questions }.groupByStatus().groupsToMap()
                }
            }
            val titles = groups.value?.keys?.toList().orEmpty()
            if (titles.isEmpty()) return
            var page by remember { mutableIntStateOf(0) }
            val scope = rememberCoroutineScope()
            Card(modifier = Modifier.fillMaxWidth()) {
                Column {
                    TabRow(selectedTabIndex = page.coerceAtMost(titles.lastIndex)) {
                        titles.forEachIndexed { index, title ->
                            Tab(selected = index == page, onClick = { page = index }, text = { Text(title) })
                        }
                    }
                    AnalysisPagerPage(groups, scope, viewModel, navController, false, page.coerceAtMost(titles.lastIndex))
                }
            }
        }
    }
}


/*
 * Shows a quiz's analysis with Compose and keeps its data in a view model scoped to the activity
 * and shared with the preview fragment. On each resume the fragment asks the view model to load
 * the quiz named by its "id" argument. The view model fetches it off the main thread, attaches a
 * user state to every question and publishes the result through a UiState flow. updateQuestions
 * turns grouped questions into the flat list, subject keys and reset progress that the preview
 * reads, and detaching clears everything. QuizResultContent renders a fetched quiz as group tabs,
 * a number grid and a view button that share one selected tab.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.models.QuizDetail
import com.tellefen.android.pastyearquestion.models.flatten
import com.tellefen.android.pastyearquestion.PastQuestionService.QuestionFetcher
import com.google.accompanist.themeadapter.material.MdcTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.question.Question.UserState

class QuizAnalysisFragment : Fragment() {

    /**
     * Activity scope lets this fragment and QuestionsPreviewFragment use one instance, and the
     * loaded state outlives this fragment's view.
     */
    val viewModel by activityViewModels<QuizAnalysisViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext()).apply {
            // Dispose the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MdcTheme {
                    composehelpers.ComposerCalls.slot<@Composable () -> Unit>(QuizAnalysisBody(fragment = this@QuizAnalysisFragment))()
                }
            }
        }
        return composeView
    }

    override fun onDetach() {
        super.onDetach()
        // Because the instance is shared across the activity, this also clears the groups, list,
        // subject keys and language that the preview reads.
        viewModel.reset()
    }

    override fun onResume() {
        super.onResume()
        // requireArguments throws without arguments, and !! throws when "id" is absent. The call
        // repeats on every resume, but loadQuiz returns at once for a quiz that already loaded.
        val quizId = requireArguments().getString("id")!!
        viewModel.loadQuiz(quizId)
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun QuizResultContent(
        quizResult: QuizDetail,
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The list starts empty, so the first frame shows the progress indicator until the
            // LaunchedEffect below copies in the questions.
            val questionListState = remember {
                mutableStateOf<List<com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup>>(emptyList())
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (questionListState.value.isEmpty()) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(16.dp),
                    )
                } else {
                    val questionList = questionListState.value
                    // Keyed on the list, so the selected tab returns to 0 whenever a new question
                    // list is set. It is kept across configuration changes otherwise.
                    val selectedTabState = rememberSaveable(questionList) {
                        mutableIntStateOf(0)
                    }
                    // group tabs
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth(),
                        elevation = 2.5.dp
                    ) {
                        GroupTabsContent(
                            selectedIndex = selectedTabState,
                            groups = questionListState
                        ).invoke()
                    }
                    FlowRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(top = 16.dp)
                            .padding(bottom = 8.dp)
                            .animateContentSize(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // The FlowRow scope is passed through invoke(this). The tabs, this grid
                        // and the button all read the same selected tab state.
                        QuestionNumberGrid(
                            groups = questionListState,
                            selectedIndex = selectedTabState,
                            fragment = this@QuizAnalysisFragment
                        ).invoke(this)
                    }

                    TextButton(
                        onClick = {
                            viewQuestions(
                                fragment = this@QuizAnalysisFragment,
                                questions = questionListState,
                                selected = selectedTabState
                            )
                        },
                        modifier = Modifier
                            .align(Alignment.End)
                            .padding(end = 8.dp)
                            .padding(bottom = 4.dp)
                    ) {
                        QuizAnalysisComposables.viewQuestionsAltComposable(this)
                    }
                }
            }
            // Keyed on Unit, so it runs once each time this enters composition. A later quizResult
            // with other questions does not replace the list while it stays composed.
            LaunchedEffect(Unit) {
                questionListState.value = quizResult.questions
            }
        }
    }

    class QuizAnalysisViewModel : ViewModel() {

        /**
         * Stays at loading until loadQuiz publishes success or error, and reset moves it to
         * initialized.
         */
        private val loadState = MutableStateFlow<UiState<QuizDetail?, Throwable>>(
            UiState.loading()
        )

        val stateFlow: StateFlow<UiState<QuizDetail?, Throwable>> = loadState

        val stateOutput: StateFlow<UiState<QuizDetail?, Throwable>> = stateFlow

        /**
         * Set only through updateQuestions, which rebuilds questionList and subjectKeys from it in
         * the same call.
         */
        var questionGroups: Map<String, List<PastYearQuestion>> = emptyMap()
            private set

        var questionList: List<PastYearQuestion> = emptyList()

        private val languageFlow = MutableStateFlow("en")

        val language: StateFlow<String> = languageFlow

        /** Shows the previewed questions in [language]. */
        fun changeLanguage(language: String) {
            languageFlow.value = language
        }

        var subjectKeys = emptySet<String>()
            private set

        /**
         * Pager position used by the preview, set back to 0 by every updateQuestions call.
         */
        val progress = MutableStateFlow(0)

        private var loadJob: Job? = null

        fun loadQuiz(id: String) {

            // A repeat call for the same quiz id after a success does nothing. A loading or error
            // state, or a different id, starts a new fetch.
            if (loadState.value.isSuccessState && loadState.value.data?.quizId == id)
                return
            loadJob = viewModelScope.launch(Dispatchers.Default) {
                loadState.value = UiState.loading()
                try {
                    val details = QuestionFetcher.userQuizById(id)
                    // Each flattened question takes its stored state from quiz.userState by
                    // questionId. Without one it gets a new UserState built from its index in the
                    // flattened list, so the fourth question overall gets UserState(3). A null
                    // result skips this step and is published as a success with null data.
                    details?.let { quiz ->
                        // set position
                        quiz.questions.flatten().forEach { question ->
                            question.userState = quiz.userState[question.questionId]
                                ?: UserState(quiz.questions.flatten().indexOf(question))
                        }
                    }
                    // Throws if reset cancelled the job during the fetch, so a late success cannot
                    // overwrite the initialized state that reset set.
                    ensureActive()
                    loadState.value = UiState.success(details)
                } catch (e: ServiceException) {
                    loadState.value = UiState.error(e)
                }
            }
        }

        fun reset() {
            loadJob?.cancel()
            loadState.value = UiState.initialized()
            updateQuestions(mapOf())
            languageFlow.value = "en"
        }

        /**
         * Flattens the groups in map iteration order into questionList and collects every
         * question's questions keys into subjectKeys, which the preview offers as languages.
         * Groups of 2 and 3 questions whose keys are {"en","fr"} and {"en"} give a 5-item list and
         * subjectKeys {"en","fr"}. An empty map clears both lists.
         */
        fun updateQuestions(groups: Map<String, List<PastYearQuestion>>) {
            questionGroups = groups
            progress.value = 0
            val questions2 = mutableListOf<PastYearQuestion>()
            val subjectKeySet = mutableSetOf<String>()
            groups.values.forEach { questionGroup ->
                questionGroup.forEach { question ->
                    subjectKeySet.addAll(question.questions.keys)
                }
                questions2.addAll(questionGroup)
            }
            questionList = questions2
            subjectKeys = subjectKeySet
        }
    }

}

/*
 * Shows a test's question navigation drawer as Compose content and keeps its per-section summaries
 * in step with the parent test screen. The fragment borrows the parent's TestViewModel and hands
 * it to its own ViewModel in onCreate. In onViewCreated it watches the question results and
 * language to ask for a recomputation, and question-state events from EventBus take the same path.
 * refreshQuestions rebuilds the NavigationGroup list on a background dispatcher and publishes it
 * through questionItems. It reuses existing group objects by position, so their expansion and
 * question rows persist across rebuilds.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.extensions.padTwoDigits
import com.tellefen.android.core.extensions.resolveThemeColor
import com.tellefen.android.core.models.QuestionState
import com.tellefen.android.core.ui.QuestionStateChangeEvent
import com.tellefen.android.pastyearquestion.ui.components.NavigationGroup
import com.google.accompanist.themeadapter.material.MdcTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jsoup.Jsoup
import resource.shouldRefresh
import kotlin.math.min

class TestNavigationFragment : Fragment() {

    /**
     * Scoped to the test screen that holds this drawer, so this fragment shares that screen's
     * TestViewModel instance.
     */
    val testViewModel: TestFragment.TestViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Scoped to this fragment, so it survives configuration changes, while testViewModel belongs
     * to the parent screen.
     */
    private val viewModel: ViewModel by viewModels()

    internal val isLoading = MutableLiveData(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onViewCreated adds observers, because refreshQuestions reads the
        // lateinit testViewModel and would throw if it were still unset.
        viewModel.setup(testViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // 2130968891: theme color attribute used for the background
        setBackgroundColor(requireContext().resolveThemeColor(2130968891)!!)
        // Disposes the composition when the fragment's view lifecycle is destroyed rather than
        // when the view detaches, so the UI lives exactly as long as the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { MdcTheme { TestNavigationScreenContainer() } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no stored session the test screen leaves at once, and the title below would read it.
        if (storage.Preferences.getPreferences("pq-mng-v1").getString("ls", null) == null) return
        testViewModel.apply {
            // A new questions result recomputes counts and states but keeps excerpts that are
            // already built.
            questionsResult.observe(viewLifecycleOwner) {
                viewModel.refreshQuestions(false)
            }
            // Emits whenever the questions or the selected language change
            MediatorLiveData<Any?>().apply {
                addSource(questionsResult) { value = it }
                addSource(titleLive) { value = it }
                // A forced refresh also re-extracts excerpts, so a language change reaches
                // existing rows. A questions change therefore triggers both this observer and the
                // one above.
                observe(viewLifecycleOwner) { viewModel.refreshQuestions(true) }
            }
        }
    }

    class ViewModel : androidx.lifecycle.ViewModel() {

        val questionItems = MutableLiveData<List<NavigationGroup>>(emptyList())
        /**
         * forceRefresh only affects rows that already exist: it re-extracts their excerpts in the
         * current language. Without it, existing rows get only their state and correctness
         * updated.
         */
        fun refreshQuestions(forceRefresh: Boolean) {
            // Does nothing unless shouldRefresh() on the current result returns true.
            if (!testViewModel.questionsResult.value.shouldRefresh()) {
                return
            }

            val previousJob = computeJob
            // Each call replaces computeJob. The new job cancels the previous computation and
            // waits for it to end before starting, so an older rebuild finishes or stops before a
            // newer one begins.
            computeJob = viewModelScope.launch(Dispatchers.Default) {
                previousJob?.cancelAndJoin()
                launch {
                    val questions = (testViewModel.questionsResult.value?.data ?: emptyList())
                    val oldItems = questionItems.value
                    // Groups are matched to old items by index. A group with no old item gets a
                    // fresh NavigationGroup that starts expanded only at index 0, while reused
                    // items keep their expansion.
                    val items = questions.mapIndexed { groupIndex, questionGroup ->
                        val item = oldItems?.getOrNull(groupIndex)
                            ?: NavigationGroup(questionGroup.title).also { item2 ->
                                item2.isExpanded.value = groupIndex == 0
                            }
                        item.apply {
                            // Each counter counts the group's questions in one state. correct and
                            // wrong split the ANSWERED questions by isRight.
                            correct.value =
                                questionGroup.questions.count {
                                    it.userState.state == QuestionState.ANSWERED && it.userState.isRight
                                }.padTwoDigits()
                            wrong.value =
                                questionGroup.questions.count {
                                    it.userState.state == QuestionState.ANSWERED && !it.userState.isRight
                                }.padTwoDigits()
                            none.value =
                                questionGroup.questions.count { it.userState.state == QuestionState.NOT_SEEN }
                                    .padTwoDigits()
                            attempted.value =
                                questionGroup.questions.count { it.userState.state == QuestionState.ATTEMPTED }
                                    .padTwoDigits()
                            attemptedMarked.value =
                                questionGroup.questions.count { it.userState.state == QuestionState.ATTEMPTED_MARKED }
                                    .padTwoDigits()
                            marked.value =
                                questionGroup.questions.count { it.userState.state == QuestionState.MARKED }
                                    .padTwoDigits()
                            seen.value =
                                questionGroup.questions.count { it.userState.state == QuestionState.SEEN }
                                    .padTwoDigits()
                            val questions = this.questions.value
                            // Rows are built only once per group, when the item has none yet.
                            if (questions.isEmpty()) {
                                questions.also {
                                    // The displayed position adds one to userState.position, so
                                    // position 0 shows as "1".
                                    item.questions.value = questionGroup.questions.map { question ->
                                        NavigationGroup.Question(
                                            position = (question.userState.position + 1).toString(),
                                            q = question
                                        ).apply {
                                            state.value = question.userState.state
                                            isRight.value = question.userState.isRight
                                            // The excerpt is the plain text of the question's HTML
                                            // content in the selected language, falling back to
                                            // "en" when none is set, cut to at most 120
                                            // characters. A 300-character text keeps its first
                                            // 120, and a 50-character one stays whole.
                                            excerpt.value =
                                                (question.getQuestion(
                                                    testViewModel.titleLive.value ?: "en"
                                                ).content ?: "")
                                                    .let { Jsoup.parse(it).text()!! }
                                                    .let {
                                                        it.substring(0, min(it.length, 120))
                                                    }
                                        }
                                    }
                                }
                            } else {
                                // Existing rows are updated by index against the new group. A row
                                // with no matching question falls back to NOT_SEEN and not right,
                                // and the row list keeps its length.
                                item.questions.value.also {
                                    (item.questions.value.toList()).forEachIndexed { index, question ->
                                        question.state.value =
                                            (questionGroup.questions.getOrNull(index))?.userState?.state
                                                ?: QuestionState.NOT_SEEN
                                        question.isRight.value =
                                            (questionGroup.questions.getOrNull(index))?.userState?.isRight
                                                ?: false
                                        if (forceRefresh) {
                                            question.excerpt.value =
                                                (questionGroup.questions.getOrNull(index)?.getQuestion(
                                                    testViewModel.titleLive.value ?: "en")?.content
                                                    ?: "").let { Jsoup.parse(it).text()!! }.let {
                                                    it.substring(0, min(it.length, 120))
                                                }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Uses postValue because this runs on Dispatchers.Default; observers receive
                    // the list on the main thread.
                    questionItems.postValue(items)
                }
            }
        }

        /**
         * The latest rebuild job, read and replaced by refreshQuestions.
         */
        private var computeJob: Job? = null
        lateinit var testViewModel: TestFragment.TestViewModel
        fun setup(viewModel: TestFragment.TestViewModel) {
            // Only the first call stores the view model and registers with EventBus. A recreated
            // fragment that reuses this ViewModel therefore does not register it twice, which
            // EventBus rejects with an exception.
            if (!this::testViewModel.isInitialized) {
                testViewModel = viewModel
                EventBus.getDefault().register(this)
            }
        }

        /**
         * MAIN_ORDERED delivers events on the main thread in posting order without blocking the
         * poster. Any question state change triggers a recompute without forcing excerpts.
         */
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        fun onQuestionEvent(event: QuestionStateChangeEvent) {
            refreshQuestions(false)
        }

        override fun onCleared() {
            // Pairs with the registration in setup, so the bus stops holding this ViewModel once
            // it is cleared.
            EventBus.getDefault().unregister(this)
        }

    }
}

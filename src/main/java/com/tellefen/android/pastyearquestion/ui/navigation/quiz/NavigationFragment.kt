/*
 * Shows a quiz's questions in navigation groups inside a Compose view, using the quiz view model
 * owned by the parent fragment. On creation the fragment gives that quiz view model to a nested
 * NavigationViewModel and registers it on the default EventBus, so question state change events
 * trigger a recompute. After the view is created, the elapsed quiz state feeds a loading flag. The
 * first delivery of that flag starts a collector that forces a recompute whenever the combined
 * state and subtitle show a success state. The NavigationViewModel counts question states per
 * group, builds or refreshes the per-question items and posts the group list to questionItems.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.pullrefresh.q_2
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.extensions.padTwoDigits
import com.tellefen.android.core.extensions.repeatOnStarted
import com.tellefen.android.core.models.QuestionState
import com.tellefen.android.core.ui.QuestionStateChangeEvent
import com.tellefen.android.pastyearquestion.ui.components.NavigationGroup
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizFragment.ViewModel as QuizViewModel
import com.google.accompanist.themeadapter.material.MdcTheme
import utils.DeviceUtils
import html.parseHtml
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uistate.isSuccess

class NavigationFragment : Fragment() {

    /**
     * Scoped to the parent fragment, so this fragment reads the same quiz view model instance as
     * its parent; requireParentFragment throws if this fragment is not nested in another.
     */
    val quizViewModel: QuizViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Starts false; the elapsed-state collector writes it and the observer in onViewCreated uses
     * its first delivery as a trigger.
     */
    val loadingState = MutableLiveData(false)

    val navViewModel by viewModels<NavigationViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        navViewModel.apply {
            // A view model kept across recreation is already attached, so this guard stops it
            // being assigned and registered on EventBus twice; onCleared undoes the registration.
            if (!isAttached) {
                testViewModel = quizViewModel
                EventBus.getDefault().register(this)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the lifecycle of the view tree.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                MdcTheme {
                    PrepareQuizContent(this@NavigationFragment)(currentComposer, 0)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.repeatOnStarted {
            launch {
                // collectLatest cancels the handler for an older state when a new one arrives;
                // loading is true only when q_2.E accepts the state and
                // DeviceUtils.shouldShowLoading returns true for this context.
                quizViewModel.elapsedStateFlow
                    .collectLatest { uiState ->
                        val loading = if (q_2.E(uiState.state)) {
                            DeviceUtils.shouldShowLoading(requireContext())
                        } else false

                        loadingState.value = loading
                    }
            }
        }

        // Captured by the observer so the collector inside starts only once per view; the LiveData
        // was created with a value, so its first delivery comes once the view is started, whatever
        // that value is.
        var observing = false
        loadingState.observe(viewLifecycleOwner) {
            if (observing) return@observe
            observing = true
            // Recompute the navigation whenever the quiz state or the subtitle changes
            viewLifecycleOwner.repeatOnStarted {
                // combine emits again when either flow changes, so a new subtitle with an
                // unchanged state still forces a recompute and rewrites excerpts in that subtitle.
                quizViewModel.elapsedStateFlow.combine(quizViewModel.subtitleFlow) { uiState, subtitle ->
                    uiState to subtitle
                }.collectLatest { pair ->
                    if (pair.first.isSuccess()) {
                        navViewModel.computeJob(true)
                    }
                }
            }
        }
    }

    /**
     * Recomputes the navigation whenever the quiz state or the subtitle changes, as long as the
     * view is started (run by the loading-state observer once loading is shown).
     */
    class ObserveQueryJob(
        private val fragment: NavigationFragment,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
        /**
         * Runs the same combine and forced recompute as the observer in onViewCreated, reaching
         * both view models through the given fragment.
         */
        override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
            fragment.quizViewModel.elapsedStateFlow.combine(fragment.quizViewModel.subtitleFlow) { uiState, subtitle ->
                uiState to subtitle
            }.collectLatest { pair ->
                if (pair.first.isSuccess()) fragment.navViewModel.computeJob(true)
            }
        }
    }

    /**
     * testViewModel must be set before computeJob or onQuestionEvent runs, because reading an
     * unset lateinit property throws.
     */
    class NavigationViewModel : ViewModel() {
        lateinit var testViewModel: QuizViewModel

        /**
         * The newest computation; each call waits for the one before it ends, so computations
         * never overlap.
         */
        var job: Job? = null

        /**
         * Groups are reused by index on later computations, so state kept in them, such as
         * isExpanded and the question items, persists.
         */
        val questionItems = MutableLiveData<List<NavigationGroup>>(emptyList())

        // Whether testViewModel has been assigned yet
        val isAttached: Boolean
            get() = ::testViewModel.isInitialized

        fun computeJob(force: Boolean) {
            // When the state is not a success, nothing launches and job and questionItems stay as
            // they were.
            if (!testViewModel.elapsedStateFlow.value.isSuccess()) return

            val previous = job
            // previous is read before job is replaced, so the new coroutine cancels and waits for
            // exactly the computation it replaces; it runs on Dispatchers.Default.
            job = viewModelScope.launch(Dispatchers.Default) {
                // Cancel the previous computation before starting a new one
                previous?.cancelAndJoin()
                launch {
                    val list = testViewModel.elapsedStateFlow.value.data?.questions.orEmpty()

                    val groups = mutableListOf<NavigationGroup>()

                    // Reuses the group at the same index from the last list; a new group is
                    // expanded only when it is the first.
                    list.forEachIndexed { index, group ->
                        val e = questionItems.value?.getOrNull(index) ?: NavigationGroup(
                            group.title
                        ).apply {
                            isExpanded.value = index == 0
                        }

                        group.questions.apply {
                            // Answered questions split into correct and wrong by isRight; for 3
                            // right, 1 wrong and 2 marked, correct is 3, wrong 1 and marked 2
                            // before padTwoDigits formats them.
                            e.correct.value = count {
                                it.userState.state == QuestionState.ANSWERED &&
                                        it.userState.isRight
                            }.padTwoDigits

                            e.wrong.value = count {
                                it.userState.state == QuestionState.ANSWERED &&
                                        !it.userState.isRight
                            }.padTwoDigits

                            e.marked.value = count {
                                it.userState.state == QuestionState.MARKED
                            }.padTwoDigits

                            e.seen.value = count {
                                it.userState.state == QuestionState.SEEN
                            }.padTwoDigits

                            e.attempted.value = count {
                                it.userState.state == QuestionState.ATTEMPTED
                            }.padTwoDigits

                            e.attemptedMarked.value = count {
                                it.userState.state == QuestionState.ATTEMPTED_MARKED
                            }.padTwoDigits

                            e.none.value = count {
                                it.userState.state == QuestionState.NOT_SEEN
                            }.padTwoDigits
                        }

                        // Question items are built only while a group has none; later runs update
                        // them in place by index.
                        if (e.questions.value.isEmpty()) {
                            e.questions.value = group.questions.map {
                                // The label is position plus one, so position 0 shows as "1".
                                NavigationGroup.Question(
                                    it.userState.position.inc().toString(),
                                    q = it
                                ).apply {
                                    state.value = it.userState.state
                                    isRight.value = it.userState.isRight

                                    // Reads the content for the current subtitle; null content
                                    // becomes an empty string.
                                    val text = it.getQuestion(testViewModel.subtitleFlow.value)
                                        .content.orEmpty()

                                    // Plain-text excerpt of at most 120 characters
                                    excerpt.value = text.parseHtml().plainText()!!.run {
                                        // min keeps the bounds valid: 300 characters gives the
                                        // first 120, and 50 characters gives all 50.
                                        substring(0, min(120, length))
                                    }
                                }
                            }
                        } else e.questions.value.forEachIndexed { index, item ->
                            val question = group.questions.getOrNull(index)

                            // Items past the end of the group's current questions fall back to
                            // NOT_SEEN and not right.
                            item.state.value = question?.userState?.state ?: QuestionState.NOT_SEEN
                            item.isRight.value = question?.userState?.isRight ?: false

                            // Only forced runs recompute excerpts; event-driven runs pass false
                            // and refresh just state and correctness.
                            if (force) {
                                val text = question?.getQuestion(testViewModel.subtitleFlow.value)
                                    ?.content.orEmpty()

                                item.excerpt.value = text.parseHtml().plainText()!!.run {
                                    substring(0, min(120, length))
                                }
                            }
                        }

                        groups.add(e)
                    }

                    // postValue is used because this runs off the main thread.
                    questionItems.postValue(groups)
                }
            }
        }

        /**
         * MAIN_ORDERED delivers each event on the main thread in posting order; any
         * QuestionStateChangeEvent on the default bus starts a recompute that is not forced.
         */
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        fun onQuestionEvent(event: QuestionStateChangeEvent) {
            computeJob(false)
        }

        override fun onCleared() {
            // Balances the registration done in the fragment's onCreate.
            EventBus.getDefault().unregister(this)
        }
    }
}

/*
 * Shows saved past-year questions one per page in a ViewPager2, with each page drawing its
 * question as HTML in a web view. The outer fragment copies type, groupId and questionId from its
 * arguments into a shared BookmarkViewModel. That view model loads the list from one of two
 * repositories and publishes it as a UiState. The pager adapter creates a SingleQuestionFragment
 * per position, and each page looks up its question by index in that shared list. While the outer
 * fragment is resumed, a StopWatch posts a TestTimeUpdateEvent through EventBus on every tick, and
 * a resumed page showing an unanswered question adds a second to that question's time spent.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import android.os.Bundle
import android.view.View
import androidx.compose.material.pullrefresh.q_2
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.mixed.StopWatch
import com.tellefen.android.core.ui.TestTimeUpdateEvent
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.html.QuestionHtmlBuilder
import com.tellefen.android.design.html.QuestionJSInterface
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.android.design.views.FragmentStateViewModel
import com.tellefen.android.design.views.HtmlWebView as TemplateWebView
import com.tellefen.android.design.views.lazyViewModel
import com.tellefen.android.pastyearquestion.QuestionRepository
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.impl.PastYearQuestionRepository
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.ui.dialogs.ChangeLanguageDialog
import com.tellefen.android.pastyearquestion.ui.navigation.test.QuestionFragment
import com.google.android.gms.internal.measurement.a2_2
import databinding.QuestionBinding
import databinding.QuestionPagerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BookmarkQuestionsPreviewFragment : Fragment(R.layout.view_questions_pager) {
    /**
     * Scoped to this fragment; each SingleQuestionFragment gets this same instance by passing
     * requireParentFragment() as its owner.
     */
    internal val viewModel by viewModels<BookmarkViewModel>()
    /**
     * Set to null in onDestroyView, which is why every use of it is null-safe.
     */
    internal var binding: QuestionPagerBinding? = null
    internal var languageDialog: ChangeLanguageDialog? = null
    private var resId = 2131689477
    /**
     * Each tick posts an event with no time string; the tick's own time argument is ignored, and
     * subscribers count one event as 1000 ms.
     */
    private val timeTicker = StopWatch().apply {
        listener = object : StopWatch.TickListener {
            override fun onTick(time: String?) {
                EventBus.getDefault().post(TestTimeUpdateEvent(null))
            }
        }
    }

    /**
     * A positive dialog result retries loadData; any other result does nothing.
     */
    private val errorViewModel: FragmentStateViewModel = lazyViewModel(this, DesignDialog.DialogBuilder(onResult = {
        if (it) {
            viewModel.loadData()
        }
    }))

    /**
     * The preview's load-error dialog (ProfileCallbackDispatcher kind 9 acts on it when the
     * questions fail to load); a dismissed one is built again on the next use.
     */
    internal val contentBinding: DesignDialog
        get() = errorViewModel.value

    /** The options menu of the preview (the language switch). */
    var layoutId: Int = R.menu.question_preview

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Counting stops while the fragment is not resumed, so time spent elsewhere is not added
        // to a question.
        timeTicker.stopJob()
    }

    override fun onResume() {
        super.onResume()
        timeTicker.startJob()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = QuestionPagerBinding.bind(view)

        // type may be absent, but groupId and questionId must be present or the !! throws.
        viewModel.type = requireArguments().getString("type")
        viewModel.groupId = requireArguments().getString("groupId")!!
        viewModel.questionId = requireArguments().getString("questionId")!!

        // Bound to the view lifecycle, so a recreated view observes again and gets the current
        // value, which rebuilds the pager without a new load.
        viewModel.questionsLiveData.observe(viewLifecycleOwner) { onQuestionsChanged(it) }
        viewModel.languageLiveData.observe(viewLifecycleOwner) { onLanguageChanged(it) }

        binding?.pager?.let { a2_2.x(it) }
        // Called on every view creation; the check at the top of loadData decides whether a new
        // load actually starts.
        viewModel.loadData()
    }

    /**
     * Left empty here because each page observes languageLiveData itself and re-renders.
     */
    private fun onLanguageChanged(language: String?) {
    }

    private fun onQuestionsChanged(state: UiState<List<PastYearQuestion>, ServiceException>) {
        // One page per loaded question, opened at the question the preview was asked for.
        val questions = state.data ?: return
        // A state with null data returns above and leaves the current pages in place; otherwise
        // the pager gets a fresh adapter over the new list.
        binding?.pager?.adapter = QuestionPagerAdapter(this, questions)
        // For example, if the wanted question is third in the list, index is 2 and the pager jumps
        // there without animation. A miss gives -1 and a match gives 0, and both are skipped
        // because page 0 is already current.
        val index = questions.indexOfFirst { it.questionId == viewModel.questionId }
        if (index > 0) binding?.pager?.setCurrentItem(index, false)
    }

    class BookmarkViewModel : ViewModel() {
        internal var type: String? = null
        internal lateinit var groupId: String
        internal lateinit var questionId: String

        /**
         * Union of the note ids of all loaded questions, cleared at the start of every load.
         */
        val noteIds = mutableSetOf<String>()

        /** The loaded questions, empty while loading or after a failure. */
        val questions: List<PastYearQuestion>
            get() = questionsLiveData.value?.data.orEmpty()

        /** The languages the loaded questions come in, each once (the language sheet lists them). */
        val questionSet: Map<String, Boolean>
            get() = questionsLiveData.value?.data.orEmpty().flatMap { it.languages }.associateWith { true }

        /** Shows the questions in [language]. */
        fun changeLanguage(language: String) {
            languageLiveData.value = language
        }
        /**
         * Starts as "en", so pages render English until changeLanguage is called.
         */
        val languageLiveData = MutableLiveData("en")

        /** The language the questions show in; the same data as [languageLiveData]. */
        val language: MutableLiveData<String>
            get() = languageLiveData
        /**
         * Starts in the loading state, so the first observers see loading before any load has run.
         */
        val questionsLiveData = MutableLiveData<UiState<List<PastYearQuestion>, ServiceException>>(
            UiState.factory.loading()
        )

        fun loadData() {
            // When this check on the current state passes, nothing is launched.
            if (q_2.E(questionsLiveData.value?.state)) {
                return
            }
            // Runs on Main because LiveData.value may only be set on the main thread.
            viewModelScope.launch(Dispatchers.Main) {
                questionsLiveData.value = UiState.factory.loading()
                noteIds.clear()

                val list = mutableListOf<PastYearQuestion>()

                try {
                    // Only the exact string "chapter" uses QuestionRepository; every other type,
                    // including null, fetches by subject.
                    val result = if (type == "chapter") {
                        QuestionRepository.fetchPapers(groupId)
                    } else {
                        PastYearQuestionRepository.fetchPapersBySubject(groupId)
                    }

                    // Stamps positions 0..n-1 in the returned order, matching the pager positions
                    // the pages use to find their question.
                    result.forEachIndexed { i, it -> it.userState.position = i }
                    list.addAll(result)

                    // fill the note ids list
                    withContext(Dispatchers.Default) {
                        list.forEach {
                            noteIds += it.noteIds
                        }
                    }

                    questionsLiveData.value = UiState.factory.success(list)
                } catch (e: ServiceException) {
                    if (ErrorLogger.isEnabled) {
                        e.printStackTrace()
                    }
                    questionsLiveData.value = UiState.factory.error(e)
                }
            }
        }
    }

    class SingleQuestionFragment : Fragment(R.layout.question) {
        internal val viewModel by viewModels<BookmarkViewModel>(ownerProducer = { requireParentFragment() })
        private var questionView: QuestionJSInterface? = null
        /**
         * Together with pendingLoad, this makes renderQuestion render on the first call and
         * afterwards only when pendingLoad has been set.
         */
        private var loadingStarted = false
        internal var pendingLoad: Boolean = false
        private var position = 0
        internal var binding: QuestionBinding? = null
        internal var webView: TemplateWebView? = null

        /** The page's script bridge, as the page's builder ([PrepareQuestionSuspendLambda]) sets it. */
        internal var jsInterface: QuestionJSInterface?
            get() = questionView
            set(value) {
                questionView = value
            }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // pos comes from QuestionPagerAdapter and falls back to 0 when absent.
            position = arguments?.getInt("pos", 0) ?: 0
        }

        override fun onDestroyView() {
            // The web view is detached, its "Android" bridge removed and the view destroyed before
            // super. The references are then cleared so later tick or note callbacks find null.
            binding?.container?.removeView(webView)
            webView?.removeJavascriptInterface("Android")
            webView?.destroy()
            webView = null
            questionView = null
            super.onDestroyView()
        }

        override fun onPause() {
            super.onPause()
            // Registered only while resumed. FragmentStateAdapter caps off-screen pages below
            // RESUMED, so usually only the visible page receives ticks.
            EventBus.getDefault().unregister(this)
        }

        override fun onResume() {
            super.onResume()
            EventBus.getDefault().register(this)
            // After the first render this is a no-op unless a language change set pendingLoad.
            renderQuestion()
        }

        // Adds a second to the time spent on each tick while the question is open and unanswered
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        fun onTimeUpdateEvent(testTimeUpdateEvent: TestTimeUpdateEvent) {
            // Counts only when the bridge exists and has loaded, and the question is neither being
            // checked nor answered. A page whose bridge is still null never counts.
            if (isAdded && isResumed && !requireActivity().isFinishing &&
                questionView?.loaded == true && questionView?.isCheckingAnswer() == false && questionView?.isAnswered() != true
            ) {
                viewModel.questionsLiveData.value?.data?.getOrNull(position)?.let {
                    // Changes the shared question object in place, so the total survives page
                    // recreation as long as the view model lives.
                    it.userState.timeSpent += 1000L
                    webView?.post {
                        // Every counted second also calls publishNote(true), which fetches the
                        // note again before calling the page script.
                        publishNote(true)
                    }
                }
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            binding = QuestionBinding.bind(view)
            viewModel.languageLiveData.observe(viewLifecycleOwner) {
                // pendingLoad is set first so the gate in renderQuestion lets this render through.
                // The first delivery after view creation triggers the initial render.
                pendingLoad = true
                renderQuestion()
            }
        }

        internal fun publishNote(canPublish: Boolean) {
            val list = viewModel.questionsLiveData.value?.data
            val q = list?.get(position)
            if (q != null) {
                // Fetches when the question has no notes yet or when a fetch is forced; otherwise
                // the page only runs its publishNote script against the notes already held.
                if (q.notes == null || canPublish) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        // Retry every two seconds until the note is loaded or the scope is no longer active
                        while (isActive) {
                            try {
                                // The note is stored on the question before the page script is
                                // told to publish it.
                                q.notes = QuestionRepository.Notes.fetchNote(q.questionId)
                                webView?.loadUrl("javascript:publishNote();")
                                break
                            } catch (e: Exception) {
                                ErrorLogger.Reporter.log(e)
                                delay(2000L)
                            }
                        }
                    }
                } else {
                    webView?.loadUrl("javascript:publishNote();")
                }
            }
        }

        /** Renders the question now; the name the profile callbacks use for [renderQuestion]. */
        fun loadContent() = renderQuestion()

        fun renderQuestion() {
            // Example: on the first call loadingStarted is false, so it renders. On a second
            // resume loadingStarted is true and pendingLoad is false, so it returns. After a
            // language change pendingLoad is true, so it renders again.
            if (activity == null || requireActivity().isFinishing || loadingStarted && !pendingLoad) return
            loadingStarted = true
            pendingLoad = false

            val list = viewModel.questionsLiveData.value?.data
            val q = list?.get(position)
            if (q == null) {
                return
            }

            binding?.container?.let {
                if (it.childCount > 0) {
                    // Walks backwards because removing a child shifts the indices of the ones
                    // after it.
                    for (i in it.childCount - 1 downTo 0) {
                        val view = it.getChildAt(i)
                        if (view is TemplateWebView) {
                            view.removeJavascriptInterface("Android")
                            it.removeView(view)
                            view.destroy()
                        }
                    }
                }
            }

            // The resource flag is handed to PrepareQuestionSuspendLambda, while the builder's own
            // showMarks is always set to false.
            val showMarks = requireActivity().resources.getBoolean(R.bool.show_marks)
            // A null language falls back to "en".
            val languageMode = viewModel.languageLiveData.value ?: "en"
            val builder = QuestionHtmlBuilder(q, languageMode).apply {
                typeLabel = q.paperTitle
                showTime = false
                this.showMarks = false
            }
            // The coroutine is tied to the view lifecycle, so it is cancelled if the view is
            // destroyed while the page is being built.
            viewLifecycleOwner.lifecycleScope.launch {
                PrepareQuestionSuspendLambda(builder, this@SingleQuestionFragment, q, showMarks)(this)
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        fun refreshNote(event: QuestionFragment.RefreshNoteEvent) {
            // Forces a new note fetch even if the question already holds notes.
            publishNote(true)
        }
    }

    /**
     * The list only sets the page count; each page reads its question from the shared view model
     * using the position passed here.
     */
    class QuestionPagerAdapter(fragment: Fragment, private val questions: List<PastYearQuestion>) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = questions.size

        override fun createFragment(position: Int): Fragment {
            return SingleQuestionFragment().apply {
                arguments = bundleOf("pos" to position)
            }
        }
    }
}

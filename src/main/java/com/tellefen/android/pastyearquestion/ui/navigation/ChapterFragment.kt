/*
 * Shows one chapter of past-year questions as a tabbed pager whose tabs depend on the loaded
 * chapter data. ChapterViewModel gathers the chapter, its questions renumbered and grouped by
 * year, saved practice answers and statistics into one ChapterUiState. ChapterFragment observes
 * that state and rebuilds the pager adapter and tab mediator each time data arrives. The child tab
 * fragments get the same view model by asking their parent fragment for it, so they only work
 * while hosted by ChapterFragment. The buckets tab keeps its own view model, which reloads from
 * the metaId argument on every resume.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.currentComposer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.tellefen.android.core.models.QuestionType
import com.tellefen.android.auth.ui.navigation.profile.ProfileCallbackDispatcher
import com.tellefen.android.core.ui.Resource
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.android.design.views.lazyViewModel
import com.tellefen.android.metadata.MetadataApi
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.database.entity.PracticeSession
import com.tellefen.android.pastyearquestion.impl.PracticeSessionImpl
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup
import com.tellefen.android.pastyearquestion.models.applyResultTo
import com.google.accompanist.themeadapter.material.MdcTheme
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.reflect.TypeToken
import app.compose.ComposeViewFactory.createComposeView
import app.navigation.navigateToUri
import exam.content.QuestionBucket as Bucket
import exam.content.Chapter
import databinding.FragmentAllQuestionsBinding
import databinding.FragmentChapterBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.question.toDisplayName
import api.ApiClient
import userdata.TopicStatistics

/**
 * Chapter view - shows questions from selected chapter with tab navigation
 */
class ChapterFragment : Fragment(2131558551) {
    /**
     * Set only after every required view is found and cleared in onDestroyView, so observers read
     * it as nullable and skip updates that arrive when no view exists.
     */
    var binding: FragmentChapterBinding? = null
    /**
     * Kept so the previous mediator can be detached before a new one attaches, and again when the
     * view is destroyed.
     */
    var tabMediator: TabLayoutMediator? = null
    private val viewModel: ChapterViewModel by viewModels()
    private val resultListener = lazyViewModel(this, DesignDialog.Builder(7103) { loadChapter() })

    /** The load-error dialog (retry reloads the chapter), as the chapter state callback shows it. */
    internal val stateDelegate get() = resultListener
    /**
     * Maps the tab keys in ChapterUiState.tabs to the labels shown on the tabs. These four keys
     * are the only ones the view model produces and the pager adapter switches on, so a new tab
     * needs an entry in all three places, or its label comes out null.
     */
    internal val tabs = mapOf("all" to "All Questions", "topic" to "Topic Wise", "bucket" to "Buckets", "more" to "More")

    /**
     * Loads the chapter, its questions grouped by year, its statistics and the tabs to show
     */
    class ChapterViewModel : androidx.lifecycle.ViewModel() {
        // On a reload, the chapter and question groups already held in state are reused, and only
        // the practice session and statistics are fetched again. The "id" argument must be
        // present, or the `!!` throws.
        val resource = Resource<ChapterUiState>(load = { bundle ->
            val chapter = state.value.data?.chapter
                ?: MetadataApi.getChapter(bundle.getString("id")!!)!!
            val practiceSession = PracticeSessionImpl.fetchSession(bundle.getString("id")!!)
            val chapterQuestionGroups = state.value.data?.questions ?: run {
                // Each fetched item carries its own list of questions, which are flattened below.
                val fetched = PastQuestionService.instance.getQuestionMeta(bundle.getString("id")!!, false, false, true)
                // The renumbering and grouping run on the Default dispatcher, so list work stays
                // off the calling thread.
                withContext(Dispatchers.Default) {
                    // Number the questions in reverse order, then group them by year
                    val ordered = fetched.flatMap { it.questions }.asReversed().mapIndexed { index, question ->
                        question.userState.position = index
                        question
                    }
                    // toSet keeps first-seen order, so groups follow the reversed list. For
                    // example, years 2021, 2021, 2020 give group "2021" with two questions, then
                    // "2020" with one. Each group filters the whole list again.
                    ordered.map { it.year }.toSet().map { year ->
                        PastYearQuestionGroup(year.toString(), ordered.filter { it.year == year })
                    }
                }
            }
            // Restore the answers saved in the current practice session
            for (group in chapterQuestionGroups) {
                // Only questions whose questionId has an entry in the session's userState map are
                // changed. When there is no session, nothing is restored.
                for (question in group.questions) {
                    // Cached groups are the same objects on every reload, so saved answers are
                    // applied to them again each time.
                    practiceSession?.state?.userState?.get(question.questionId)?.let {
                        question.userState.applyResultTo(it)
                    }
                }
            }
            val stats = PastQuestionService.instance.getPracticeStatistics(mutableListOf(chapter.id))?.values?.firstOrNull()
            val topicTab = if (chapter.pyq?.isTopicWise == true) "topic" else ""
            val bucketCount = chapter.pyq?.count?.bucket ?: 0
            ChapterUiState(
                chapter = chapter,
                questions = chapterQuestionGroups,
                tabs = listOf("all", topicTab, if (bucketCount > 0) "bucket" else "", "more")
                    .filter { it.isNotEmpty() }
                    .toSet(),
                pyqPracticeStatistics = stats,
                practiceSession = practiceSession
            )
        })

        // The order of tabs matters: the pager and the tab mediator both reach a tab by position
        // through elementAt on this set.
        data class ChapterUiState(
            val chapter: Chapter,
            val questions: List<PastYearQuestionGroup>,
            val tabs: Set<String>,
            val pyqPracticeStatistics: TopicStatistics?,
            val practiceSession: PracticeSession?
        ) {
            // Prints with a "Data(" prefix instead of the class name.
            override fun toString() =
                "Data(chapter=$chapter, questions=$questions, tabs=$tabs, pyqPracticeStatistics=$pyqPracticeStatistics, practiceSession=$practiceSession)"
        }
    }

    /**
     * The id comes from the fragment arguments and falls back to an empty string when the key is
     * missing. The load runs in viewModelScope, so it is not cancelled when the view is destroyed.
     */
    fun loadChapter() {
        val viewModel = viewModel
        viewModel.resource.load(viewModel.viewModelScope, bundleOf("id" to arguments?.getString("id", "")))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching first stops the mediator from syncing the tabs and pager before the views are
        // released.
        tabMediator?.detach()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the layout's views; a missing one fails with its resource name
        var id = 2131361898
        if (ViewBindings.findChildViewById<AppBarLayout>(view, id) != null) {
            id = 2131362190
            val header = ViewBindings.findChildViewById<RelativeLayout>(view, id)
            if (header != null) {
                id = 2131362314
                val container = ViewBindings.findChildViewById<LinearLayout>(view, id)
                if (container != null) {
                    id = 2131362363
                    if (ViewBindings.findChildViewById<FrameLayout>(view, id) != null) {
                        id = 2131362452
                        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, id)
                        if (tabLayout != null) {
                            id = 2131362498
                            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, id)
                            if (toolbar != null) {
                                id = 2131362527
                                val pager = ViewBindings.findChildViewById<ViewPager2>(view, id)
                                if (pager != null) {
                                    // Built only when all seven lookups succeed. The app bar and
                                    // frame are checked but not kept, and the root view must be a
                                    // CoordinatorLayout or the cast throws.
                                    binding = FragmentChapterBinding(
                                        view as CoordinatorLayout, header, container, tabLayout, toolbar, pager
                                    )

                                    // Pages change through the tabs only.
                                    pager.isUserInputEnabled = false

                                    // Every state that carries data gets a new adapter. The old
                                    // mediator is detached first, so only one mediator links the
                                    // tabs and the pager, and each tab's label is found by
                                    // position through the same tab set.
                                    viewModel.resource.asLiveData().observe(viewLifecycleOwner) { state ->
                                        val data = state.data ?: return@observe
                                        val currentBinding = binding ?: return@observe
                                        currentBinding.pager.adapter = ChapterPagerAdapter(this, data)
                                        tabMediator?.detach()
                                        tabMediator = TabLayoutMediator(currentBinding.tabs, currentBinding.pager) { tab, position ->
                                            tab.text = tabs[data.tabs.elementAt(position)]
                                        }.also { it.attach() }
                                    }

                                    // Started only after the observer is attached. On a later
                                    // view, cached chapter and questions are reused.
                                    loadChapter()
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Pager adapter for chapter tabs
     */
    class ChapterPagerAdapter(fragment: Fragment, val data: ChapterViewModel.ChapterUiState)
        : FragmentStateAdapter(fragment) {
        /**
         * One page for each tab key in the loaded state.
         */
        override fun getItemCount() = data.tabs.size

        /**
         * A position becomes a tab key through elementAt on the same set the mediator uses. An
         * unknown key yields an empty Fragment.
         */
        override fun createFragment(position: Int): Fragment {
            val name = data.tabs.elementAt(position)
            val file = data.chapter

            // The All Questions tab takes no arguments because it reads the parent's view model.
            // The other tabs get the chapter id as metaId and "pq" as from.
            return when(name) {
                "all" -> AllQuestionsFragment()
                "topic" -> ChapterTopicsFragment().apply { arguments = bundleOf("metaId" to file.id, "from" to "pq") }
                "bucket" -> BucketsFragment().apply { arguments = bundleOf("metaId" to file.id, "from" to "pq") }
                "more" -> MoreFragment().apply { arguments = bundleOf("metaId" to file.id, "from" to "pq") }
                else -> Fragment()
            }
        }
    }

    /**
     * All Questions tab - shows the chapter's questions grouped by year
     */
    class AllQuestionsFragment : Fragment(2131558552) {
        var binding: FragmentAllQuestionsBinding? = null
        /**
         * The same ChapterViewModel instance that ChapterFragment loads.
         */
        val viewModel: ChapterViewModel by viewModels(ownerProducer = { requireParentFragment() })

        override fun onDestroyView() {
            super.onDestroyView()
            binding = null
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            var id = 2131361980
            val composeView = ViewBindings.findChildViewById<ComposeView>(view, id)
            if (composeView != null) {
                id = 2131362102
                val frame = ViewBindings.findChildViewById<FrameLayout>(view, id)
                if (frame != null) {
                    id = 2131362340
                    val indicator = ViewBindings.findChildViewById<CircularProgressIndicator>(view, id)
                    if (indicator != null) {
                        binding = FragmentAllQuestionsBinding(view as ConstraintLayout, composeView, frame, indicator)

                        // The progress indicator stays visible while the state has no data.
                        viewModel.resource.asLiveData().observe(viewLifecycleOwner) { state ->
                            binding?.progress?.isVisible = state.data == null
                        }
                        // Each loaded state mounts the question list's page (ProfileCallbackDispatcher kind 8).
                        viewModel.resource.asLiveData().observe(viewLifecycleOwner, ProfileCallbackDispatcher(8, this))

                        binding?.let {
                            // The Compose content is set once, inside the theme, and reads this
                            // fragment for its data and actions.
                            it.composeView.setContent {
                                MdcTheme {
                                    AllQuestionsComposable(this@AllQuestionsFragment)
                                }
                            }
                        }
                        return
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        /** Opens the test of the loaded [chapter] through the quota check (does nothing before it loads). */
        fun startTest(chapter: Chapter?) = openChapterLink("take-test", chapter)

        /** Opens practice of the loaded [chapter] through the resume-or-start-over choice. */
        fun startPractice(chapter: Chapter?) = openChapterLink("take-practice", chapter)

        private fun openChapterLink(action: String, chapter: Chapter?) {
            chapter ?: return
            val uri = android.net.Uri.parse("tellefen://past-questions/$action/${chapter.id}").buildUpon()
                .appendQueryParameter("title", chapter.title).build()
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateToUri(uri)
        }

        /**
         * The subclass keeps QuestionType as the Gson target type at runtime.
         */
        private class QuestionTypeToken : TypeToken<QuestionType>()

        /**
         * Its JavascriptInterface methods can be called from the page's JavaScript. Structured
         * values go out as JSON strings through ApiClient's Gson, and the callbacks are supplied
         * by whoever builds the bridge.
         */
        class QuestionsJsBridge(
            val questions: List<PastYearQuestionGroup>,
            val selectHandler: (String) -> Unit,
            val stateProvider: () -> Any?,
            val themeProvider: () -> String,
            val mountedHandler: () -> Unit
        ) {
            /**
             * Serializes every year group, including each question's userState.
             */
            @JavascriptInterface
            fun getQuestions(): String = ApiClient.gson.toJson(questions)

            @JavascriptInterface
            fun getState(): String = ApiClient.gson.toJson(stateProvider())

            @JavascriptInterface
            fun getLanguage() = "en"

            @JavascriptInterface
            fun getTheme() = themeProvider()

            @JavascriptInterface
            fun onMounted() = mountedHandler()

            @JavascriptInterface
            fun selectQuestion(id: String) = selectHandler(id)

            /**
             * Parses the JSON text of a question type into QuestionType and returns its display
             * name.
             */
            @JavascriptInterface
            fun getQuestionTypeTitle(type: String) =
                ApiClient.gson.fromJson<QuestionType>(type, QuestionTypeToken().type).toDisplayName()
        }
    }

    /**
     * Buckets Fragment - shows the chapter's question buckets
     */
    class BucketsFragment : Fragment() {
        val viewModel: BucketsViewModel by viewModels()
        /**
         * Its own BucketsViewModel, alongside the ChapterViewModel taken from the parent fragment.
         */
        val chapterViewModel: ChapterViewModel by viewModels(ownerProducer = { requireParentFragment() })

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            return createComposeView {
                MdcTheme {
                    BucketsListContent(this@BucketsFragment)(currentComposer, 0)
                }
            }
        }

        override fun onResume() {
            super.onResume()
            // Loads again on every resume with this fragment's arguments. requireArguments throws
            // when none were set, and the load needs "metaId".
            viewModel.state.load(lifecycleScope, requireArguments())
        }

        /**
         * Buckets ViewModel for state management
         * Loads buckets and their statistics
         */
        class BucketsViewModel : androidx.lifecycle.ViewModel() {
            /**
             * The first load fetches the buckets. Later loads reuse them and wait 2.5 seconds
             * before fetching fresh statistics.
             */
            val state = Resource<BucketsUiState>(load = { bundle ->
                val metaId = bundle.getString("metaId")!!
                val buckets = state.value.data?.buckets ?: MetadataApi.getBuckets(metaId, "pq")
                // Delay the refresh when buckets are already loaded
                if (state.value.data?.buckets != null) {
                    delay(2500L)
                }
                val stats = PastQuestionService.instance.getPracticeStatistics(buckets.map { "$metaId&${it.id}" }.toMutableList())
                BucketsUiState(buckets, stats)
            })

            /**
             * Buckets with their statistics
             */
            data class BucketsUiState(
                val buckets: List<Bucket>,
                val stats: Map<String, TopicStatistics>?
            ) {
                // Prints with a "Data(" prefix instead of the class name.
                override fun toString() = "Data(buckets=$buckets, stats=$stats)"
            }
        }
    }

    /**
     * More tab
     */
    class MoreFragment : Fragment() {
        /**
         * Shares the parent's ChapterViewModel, like the All Questions tab.
         */
        val viewModel: ChapterViewModel by viewModels(ownerProducer = { requireParentFragment() })

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            return createComposeView {
                MdcTheme {
                    ChapterListContent(this@MoreFragment)(currentComposer, 0)
                }
            }
        }
    }
}

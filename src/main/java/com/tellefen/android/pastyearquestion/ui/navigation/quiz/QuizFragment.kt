/*
 * Runs a timed quiz screen: a ViewPager2 of question pages with numbered tabs, a toolbar
 * countdown, and an end-side drawer holding a navigation fragment. The ViewModel holds the
 * attempt, the question list, the load state and the elapsed milliseconds. onResume starts
 * loading, and once elapsedStateFlow reports success, the collector in onViewCreated builds the
 * pager, tabs and menu and starts a one-second ticker that advances elapsedFlow. Other collectors
 * of elapsedFlow update the countdown title and show a non-cancelable SubmitQuizDialog when time
 * runs out. onPause tears the pager down and calls saveStateToDisk, and the ViewModel also calls
 * it every five seconds, with saves chained so they run one after another.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import session.QuizAttempt
import autosave.AutoSave
import com.tellefen.android.core.extensions.dismissDialogFragments
import com.tellefen.android.core.extensions.formatHoursMinutesSeconds
import com.tellefen.android.core.extensions.repeatOnStarted
import com.tellefen.android.core.ui.QuestionViewPagerEvent
import com.tellefen.android.core.ui.TestTimeUpdateEvent
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.dialogs.EGBottomSheetDialogFragment
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.models.UpcomingQuizDetail
import com.google.accompanist.themeadapter.material.MdcTheme
import com.google.android.gms.internal.measurement.a2_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import databinding.FragmentQuizBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uistate.isSuccess

/**
 * The layout id is passed to the Fragment constructor, but onCreateView inflates the same layout
 * itself so it can build the binding there.
 */
class QuizFragment : Fragment(R.layout.fragment_quiz) {

    val viewModel: ViewModel by viewModels()

    /**
     * Non-null only between onCreateView and onDestroyView; every access uses ?. so callbacks
     * arriving outside that window do nothing.
     */
    private var binding: FragmentQuizBinding? = null

    /**
     * Kept so the previous mediator can be detached before a new one is attached each time the
     * success state is shown, and when the view is destroyed.
     */
    private var tabMediator: TabLayoutMediator? = null

    private val drawerListener = object : DrawerLayout.DrawerListener {
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
        override fun onDrawerOpened(drawerView: View) {
            // childFragmentManager throws when the fragment is not attached, so the listener
            // returns early in that case.
            if (!isAdded) return
            val frag = childFragmentManager.findFragmentById(R.id.navigation)
            val fragment = frag as? NavigationFragment
            // Sets loadingState to true each time the drawer opens; the safe cast makes this a
            // no-op if the container holds some other fragment.
            fragment?.loadingState?.value = true
        }

        override fun onDrawerClosed(drawerView: View) {}
        override fun onDrawerStateChanged(newState: Int) {}
    }
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Keeps currentQuestion in step with the visible page; position indexes
            // viewModel.questions, the same list that sizes QuizPagerAdapter.
            viewModel.currentQuestion = viewModel.questions[position]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_quiz, container, false)
        // Binds the required child views; the first missing one is reported by its resource name.
        var missingId = R.id.app_bar
        // missingId is reassigned just before each lookup, so when a lookup yields null the code
        // falls out of the nesting with missingId naming that view; for example, a missing
        // tab_layout puts its resource name in the exception.
        if (a2_2.p<AppBarLayout>(view, R.id.app_bar) != null) {
            missingId = R.id.main_content
            if (a2_2.p<RelativeLayout>(view, R.id.main_content) != null) {
                missingId = R.id.navigation
                val navigation = a2_2.p<FragmentContainerView>(view, R.id.navigation)
                if (navigation != null) {
                    missingId = R.id.progress_layout
                    val loadingLayout = a2_2.p<LinearLayout>(view, R.id.progress_layout)
                    if (loadingLayout != null) {
                        missingId = R.id.question_frame
                        if (a2_2.p<FrameLayout>(view, R.id.question_frame) != null) {
                            missingId = R.id.tab_layout
                            val tabLayout = a2_2.p<TabLayout>(view, R.id.tab_layout)
                            if (tabLayout != null) {
                                missingId = R.id.toolbar
                                val toolbar = a2_2.p<MaterialToolbar>(view, R.id.toolbar)
                                if (toolbar != null) {
                                    missingId = R.id.view_pager
                                    val pager = a2_2.p<ViewPager2>(view, R.id.view_pager)
                                    if (pager != null) {
                                        // Only the views used later are passed in; app_bar,
                                        // main_content and question_frame are checked for presence
                                        // only.
                                        this.binding = FragmentQuizBinding(
                                            view, navigation, loadingLayout, tabLayout, toolbar, pager
                                        )
                                        return view
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching before dropping the binding unlinks the TabLayout from the pager so neither
        // outlives the view.
        tabMediator?.detach()
        tabMediator = null
        binding = null
    }

    override fun onPause() {
        // Unregistering the callback and clearing the adapter means the pager is rebuilt only by
        // the elapsedStateFlow collector in onViewCreated, and the loading overlay stays visible
        // until that collector hides it again.
        binding?.pager?.unregisterOnPageChangeCallback(pageChangeCallback)
        binding?.pager?.adapter = null
        binding?.loadingLayout?.isVisible = true
        // Saves whenever the screen leaves the foreground; saveStateToDisk decides whether a write
        // actually happens.
        viewModel.saveStateToDisk()
        super.onPause()
        // Pairs with register in onResume, so bus events reach onViewPagerMessage only while
        // resumed.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onViewPagerMessage(testViewPagerEvent: QuestionViewPagerEvent) {
        // Ignores the event while no adapter is set, such as between onPause and the next success
        // state, or when position is not below itemCount; with 20 questions, position 20 is
        // dropped, while 19 selects the last page and closes the drawer.
        if (binding?.pager?.adapter != null &&
            (binding?.pager?.adapter?.itemCount ?: 0) > testViewPagerEvent.position
        ) {
            binding?.pager?.setCurrentItem(testViewPagerEvent.position)
            (binding?.drawerLayout as? DrawerLayout)?.closeDrawer(GravityCompat.END)
        }
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        val viewModel = viewModel
        // The quiz id must be in the arguments under "id"; the !! throws if it is absent.
        val quizId = requireArguments().getString("id")!!

        // Loads only when the state is not yet success, so resuming after a completed load does
        // not fetch again; launching in viewModelScope keeps the load running across configuration
        // changes.
        if (!viewModel.elapsedState.value.isSuccess()) {
            viewModel.viewModelScope.launch {
                viewModel.loadData(quizId)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding?.drawerLayout as? DrawerLayout)?.addDrawerListener(drawerListener)
        viewLifecycleOwner.repeatOnStarted {
            viewModel.elapsedStateFlow.collectLatest { state ->
                if (state.isSuccess()) {
                    // Clearing before inflating keeps repeated success emissions from stacking
                    // duplicate menu items.
                    binding?.toolbar?.menu?.clear()
                    binding?.toolbar?.inflateMenu(R.menu.quiz)
                    binding?.toolbar?.setOnMenuItemClickListener {
                        (binding?.drawerLayout as? DrawerLayout)?.openDrawer(GravityCompat.END)
                        true
                    }
                    binding?.toolbar?.setNavigationOnClickListener {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                    // Reads the title from the flow's current value and shows an empty subtitle
                    // when data is null.
                    binding?.toolbar?.subtitle = viewModel.elapsedStateFlow.value.data?.title ?: ""
                    binding?.pager?.registerOnPageChangeCallback(pageChangeCallback)
                    binding?.pager?.adapter = QuizPagerAdapter(this@QuizFragment, viewModel)
                    // Restores the page to the question whose id matches
                    // session.currentQuestionId.
                    binding?.pager?.currentItem = viewModel.questions.indexOfFirst {
                        it.id == viewModel.session.currentQuestionId
                    }
                    binding?.let {
                        // Detaching any earlier mediator first keeps two mediators from driving
                        // the same TabLayout; tabs are labelled from 1, so position 0 shows "1".
                        tabMediator?.detach()
                        tabMediator = TabLayoutMediator(it.tabLayout, it.pager) { tab, position ->
                            tab.text = (position + 1).toString()
                        }.apply { attach() }
                    }
                    binding?.loadingLayout?.isVisible = false

                    // Advances the elapsed time once per second until the attempt's time is used up.
                    launch {
                        // Each pass checks finishAt before adding time: with finishAt 60000 and
                        // elapsed 59000, one more pass sets elapsed to 60000 (totalTime
                        // permitting) and the next pass breaks.
                        while (isActive) {
                            val session = viewModel.session
                            val elapsed = viewModel.elapsedFlow.value
                            if (session.finishAt <= elapsed) break
                            val quizViewModel = viewModel
                            val stateFlow = quizViewModel.elapsedStateFlow
                            // Time advances only while the state is success, and each step is
                            // capped at data.totalTime, or at 0 when data is null.
                            if (stateFlow.value.isSuccess()) {
                                // Bus subscribers get one tick event per second, posted before
                                // elapsed is advanced.
                                EventBus.getDefault().post(TestTimeUpdateEvent(null))
                                val next = quizViewModel.elapsedFlow.value + 1000
                                quizViewModel.elapsedFlow.value =
                                    minOf(next, stateFlow.value.data?.totalTime ?: 0L)
                            }
                            delay(1000)
                        }
                    }
                    launch {
                        // Remaining time is finishAt minus elapsed, clamped at zero: finishAt
                        // 90000 and elapsed 30000 format 60000 ms, and any elapsed past finishAt
                        // formats zero.
                        viewModel.elapsedFlow.collectLatest { elapsed ->
                            binding?.toolbar?.title = formatHoursMinutesSeconds(
                                maxOf(0L, viewModel.session.finishAt - elapsed)
                            )
                        }
                    }
                    launch {
                        viewModel.elapsedFlow
                            .map { it >= viewModel.session.finishAt }
                            .distinctUntilChanged()
                            .collectLatest { finished ->
                                if (finished) {
                                    // dismissDialogFragments runs first; the dialog is hosted by
                                    // childFragmentManager, which lets SubmitQuizDialog reach this
                                    // fragment through requireParentFragment, and being
                                    // non-cancelable it cannot be closed by back or outside taps.
                                    this@QuizFragment.dismissDialogFragments()
                                    val dialog = SubmitQuizDialog()
                                    dialog.isCancelable = false
                                    dialog.show(childFragmentManager, "time_finished_dialog")
                                }
                            }
                    }
                }
            }
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // An open end drawer takes priority, and the back press only closes it.
                    if (binding?.drawerLayout is DrawerLayout &&
                        (binding?.drawerLayout as DrawerLayout).isDrawerOpen(GravityCompat.END)
                    ) {
                        (binding?.drawerLayout as? DrawerLayout)?.closeDrawer(GravityCompat.END)
                        return
                    }
                    // Once time is up, the back press is consumed and does nothing, so the screen
                    // stays in place.
                    if (viewModel.elapsedFlow.value >= viewModel.session.finishAt) return
                    // Otherwise the callback disables itself and re-dispatches, so the next
                    // enabled callback or the activity handles this press; it stays disabled for
                    // the rest of this view's lifetime.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        )
    }

    class QuizPagerAdapter(
        fm: Fragment,
        val viewModel: ViewModel
    ) : FragmentStateAdapter(fm) {
        /**
         * The count follows viewModel.questions, which is empty until assigned, so an adapter set
         * before then shows no pages.
         */
        override fun getItemCount(): Int = viewModel.questions.size
        override fun createFragment(position: Int): Fragment =
            QuestionFragment().apply {
                // Each page receives only its index, under "position".
                arguments = bundleOf("position" to position)
            }
    }

    /**
     * Scoped to QuizFragment and also obtained by SubmitQuizDialog through requireParentFragment,
     * so both see the same session and elapsed time.
     */
    class ViewModel : androidx.lifecycle.ViewModel() {
        /**
         * Must be assigned before saveStateToDisk can save, since the save path checks
         * ::session.isInitialized.
         */
        lateinit var session: QuizAttempt
        var currentQuestion: PastYearQuestion? = null
        /**
         * Most recent save job; each new save joins it before writing.
         */
        var saveJob: Job? = null

        // Once set, no further saves are started.
        var saveLocked = false

        /**
         * Elapsed milliseconds of the attempt, advanced by the fragment's one-second ticker and
         * compared against session.finishAt.
         */
        val elapsedFlow: MutableStateFlow<Long> by lazy { MutableStateFlow(0L) }
        val subtitleFlow: MutableStateFlow<String> by lazy { MutableStateFlow("") }
        val elapsedState = MutableStateFlow<UiState<UpcomingQuizDetail?, Throwable>>(UiState.loading())
        /**
         * The same object as elapsedState, under a second name.
         */
        val elapsedStateFlow = elapsedState
        var questions: List<PastYearQuestion> = emptyList()

        init {
            // Runs for the ViewModel's lifetime: every 5000 ms, when AutoSave.isEnabled() is true,
            // a save is attempted under the same checks as any other call.
            viewModelScope.launch {
                while (isActive) {
                    delay(5000)
                    if (AutoSave.isEnabled()) {
                        saveStateToDisk()
                    }
                }
            }
        }

        fun saveStateToDisk(
            scope: CoroutineScope? = null,
            lock: Boolean = false,
            block: () -> Unit = {}
        ) {
            // Writes only when the session exists, no locking save has run and the state is
            // success; otherwise block runs at once on the caller's thread.
            if (::session.isInitialized && !saveLocked && elapsedStateFlow.value.isSuccess()) {
                // Passing lock = true makes this the last save, so later calls, including the
                // periodic one and onPause, skip straight to block.
                saveLocked = lock
                val previousJob = saveJob
                // Launched in the process-wide lifecycle scope, so the write is not cancelled when
                // the fragment or the ViewModel goes away.
                saveJob = ProcessLifecycleOwner.get().lifecycleScope.launch {
                    // Chaining keeps writes in call order; a second call made mid-write waits for
                    // the first job before starting its own.
                    previousJob?.join() // Wait for previous save to finish
                    withContext(Dispatchers.IO) {
                        saveSessionState()
                    }
                    // block runs after the write, on the main dispatcher of that scope, unless the
                    // job was cancelled.
                    if (isActive) {
                        block()
                    }
                }
                return
            }
            block()
        }
    }

    class SubmitQuizDialog : EGBottomSheetDialogFragment() {
        /**
         * Scoped to the parent fragment, so this dialog gets QuizFragment's ViewModel instance
         * rather than a new one.
         */
        val viewModel: ViewModel by viewModels(ownerProducer = { requireParentFragment() })

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View = ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which follows
            // this dialog fragment's view lifecycle.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MdcTheme {
                    SubmitDialogContent(dialog = this@SubmitQuizDialog)
                }
            }
        }
    }
}

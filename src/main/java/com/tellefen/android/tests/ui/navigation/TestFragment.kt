/*
 * Runs a timed test screen: a ViewPager2 shows one QuestionFragment per entry of the view model's
 * questionPositions, and a drawer on the end side holds the question navigation fragment. When the
 * test has more than one section, a row of section tabs is kept in step with the pager. The
 * combined question state and language drive the build: each emission that passes the state check
 * and carries a test resets the menu, adapter and tabs, then starts the countdown and reopens the
 * session's last question. A CountDownTimer writes elapsed time into the session on every tick and
 * is cancelled in onPause and restarted in onResume. EventBus messages are received only between
 * onResume and onPause, and they move the pager and close the drawer.
 */
package com.tellefen.android.tests.ui.navigation

import account.UserAccount
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.material.pullrefresh.q_2
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.tellefen.android.core.extensions.collectLatest
import com.tellefen.android.core.extensions.dismissDialogFragments
import com.tellefen.android.core.extensions.formatHoursMinutesSeconds
import com.tellefen.android.core.extensions.keepScreenOnWhileResumed
import com.tellefen.android.core.extensions.navigateUpOrFinish
import com.tellefen.android.core.extensions.repeatOnStarted
import com.tellefen.android.core.ui.QuestionViewPagerEvent
import com.tellefen.android.tests.models.TestStructure
import com.tellefen.android.tests.ui.dialogs.QuitTestDialog
import com.tellefen.android.tests.ui.dialogs.TestFinishedDialog
import com.tellefen.android.tests.ui.navigation.test.QuestionFragment
import com.tellefen.android.tests.ui.navigation.test.TestNavigationFragment
import com.tellefen.android.tests.ui.viewmodels.TestViewModel
import com.google.android.gms.internal.measurement.a2_2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import databinding.TestFragmentBinding
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import views.handlePageSelected
import com.tellefen.android.tests.R
import com.tellefen.android.tests.models.getElapsed
import com.tellefen.android.tests.models.getLanguages
import com.tellefen.android.tests.models.getQuestions
import com.tellefen.android.tests.models.getTimeAllotted
import com.tellefen.android.tests.models.getTitle
import com.tellefen.android.tests.models.hasAttemptsRemaining
import com.tellefen.android.tests.models.position
import com.tellefen.android.tests.models.setElapsed

/**
 * Tag under which the time's-up dialog is shown in the child fragment manager.
 */
private const val TEST_TIME_FINISHED_DIALOG = "test_time_finished_dialog"

class TestFragment : Fragment(R.layout.test_fragment) {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through a null check and
     * does nothing once the view is gone.
     */
    internal var binding: TestFragmentBinding? = null
    /**
     * Cancelled in onPause but only nulled in onDestroyView, so onResume can tell a paused timer,
     * which it restarts, from a recreated view, whose timer is started by the question-state
     * collector.
     */
    private var countDownTimer: CountDownTimer? = null
    internal val viewModel: TestViewModel by activityViewModels()
    /**
     * Starts as the plain menu and is switched to the landscape menu when the user is premium or
     * the test has several languages. Nothing switches it back for the life of this fragment
     * instance.
     */
    private var menuRes = R.menu.question_fragment_menu
    /**
     * Registered only while the test has more than one section, so single-section pagers never
     * touch the tabs through it.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding?.let { it.pager.handlePageSelected() }
            syncTabWithPage(position)
        }
    }
    /** What the pager's page callback does for [position]: the page and its section's tab are shown. */
    internal fun onPageSelected(position: Int) = pageChangeCallback.onPageSelected(position)

    /**
     * Moves the pager to the first question of the section stored in the tab's tag. A section with
     * no questions leaves the pager where it is.
     */
    internal val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            (tab?.tag as TestStructure.TestSection?)?.getQuestions()?.firstOrNull()?.let { question ->
                binding?.pager?.currentItem = question.position
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }
    private val drawerListener = object : DrawerLayout.DrawerListener {
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
        // The isAdded check keeps childFragmentManager from being used after the fragment has been
        // removed.
        override fun onDrawerOpened(drawerView: View) {
            if(isAdded.not()) return
            childFragmentManager.findFragmentById(R.id.navigationFragment)
                ?.let {
                    (it as? TestNavigationFragment)?.isOnline?.value = true
                }

        }
        override fun onDrawerClosed(drawerView: View) {}
        override fun onDrawerStateChanged(newState: Int) {}
    }

    /**
     * Selects the tab of the section that holds the page at position. For example, with section A
     * holding positions 0 to 4 and section B holding 5 to 9, page 7 gives index 1 and selects B's
     * tab. The listener is detached first so that this select() does not jump the pager back to
     * B's first question; it is attached again after the selection. A page found in no section
     * leaves the tab unchanged.
     */
    private fun syncTabWithPage(position: Int) {
        binding?.tabLayout?.removeOnTabSelectedListener(tabSelectedListener)
        viewLifecycleOwner.lifecycleScope.launch {
            val tabLayout = binding?.tabLayout ?: return@launch
            val sections = (viewModel.questionState.value.data as TestStructure?)?.getSections().orEmpty()
            val sectionIndex = sections.indexOfFirst { section ->
                section.getQuestions()?.any { it.position == position } == true
            }
            if (sectionIndex >= 0)
                tabLayout.getTabAt(sectionIndex)?.select()
            tabLayout.addOnTabSelectedListener(tabSelectedListener)
        }
    }

    fun startCountdown(test: TestStructure) {
        countDownTimer?.cancel()
        // The timer runs only for what is left. For example, 600000 allotted and 120000 already in
        // the session gives a 480000 ms countdown with a tick every 1000 ms.
        val timeRemaining = test.getTimeAllotted() - viewModel.getSession().getElapsed()
        countDownTimer = object : CountDownTimer(timeRemaining, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Elapsed time is rebuilt from the full allotment. A tick at 479000 left stores
                // 121000, so the saved value keeps counting from where an earlier run stopped.
                val elapsed = test.getTimeAllotted() - millisUntilFinished
                viewModel.getSession().setElapsed(elapsed)
                viewModel.elapsedSeconds.value = elapsed
            }

            override fun onFinish() {
                // Marks the session through isSessionValid once the allotted time is used up.
                viewModel.isSessionValid.value = true
            }
        }.start()
    }

    /** Opens the page of the question with [questionId], the one the session was left at. */
    private fun selectTab(test: TestStructure, questionId: String) {
        // Searches every section's questions. An id that is not found leaves the current page as
        // it is.
        val question = test.getSections().flatMap { it.getQuestions() }
            .firstOrNull { it.questionId == questionId } ?: return
        // Jumps without smooth scrolling so that restoring the last question does not animate
        // through the pages in between.
        binding?.pager?.setCurrentItem(question.position, false)
    }

    /**
     * The toolbar's menu: the palette item opens the question drawer and the language item the
     * language sheet.
     */
    private fun onMenuItem(activity: androidx.fragment.app.FragmentActivity, item: android.view.MenuItem, view: View): Boolean {
        when (item.itemId) {
            // The drawer is locked closed for the user, but this programmatic open still works.
            R.id.menu_question_map -> binding?.drawer?.openDrawer(GravityCompat.END)
            R.id.menu_change_language ->
                com.tellefen.android.tests.ui.dialogs.ChangeLanguageDialog().show(activity.supportFragmentManager, "changeLanguage")
            else -> return false
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the screen awake only while the fragment is resumed, so a question is not lost to
        // the screen timing out during the test.
        keepScreenOnWhileResumed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = TestFragmentBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { a2_2.x(it.pager) }
        // The drawer is checked by type because the binding may hold a view other than a
        // DrawerLayout. Listener and lock mode are applied only in the DrawerLayout case.
        binding?.drawer.let {
            if (it is DrawerLayout) it.addDrawerListener(drawerListener)
        }
        binding?.drawer.let {
            // The lock stops the user from swiping the question drawer open; it opens only from
            // the menu item.
            if (it is DrawerLayout) it.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
        binding?.toolbar?.apply {
            // Progress 1 draws the arrow form of the drawer icon, and white is used as its colour.
            val progressDrawable = DrawerArrowDrawable(requireContext()).apply {
                setProgress(1f)
                setColor(Color.WHITE)
            }
            navigationIcon = progressDrawable
        }

        binding?.toolbar?.setNavigationOnClickListener { navigateUpOrFinish() }

        viewLifecycleOwner.repeatOnStarted {

            // The title shows time left, not time elapsed. Before a test is loaded, the allotment
            // counts as 0, so the value shown goes negative.
            viewModel.elapsedSecondsFlow.collectLatest(this) { timeElapsed ->
                binding?.toolbar?.let { toolbar ->
                    val test = viewModel.questionState.value.data as TestStructure?
                    val timeRemaining = (test?.getTimeAllotted() ?: 0L) - timeElapsed
                    toolbar.title = timeRemaining.formatHoursMinutesSeconds()
                }
            }

            // Only a true value reacts. The title is forced to zero, and any open dialogs are
            // closed so that the finished dialog is the only one shown.
            viewModel.sessionValidFlow.collectLatest(this) { valid ->
                if (valid.not()) return@collectLatest

                binding?.toolbar?.title = "00:00"
                dismissDialogFragments()
                FirebaseAnalytics.getInstance(requireContext()).logEvent("past_question_test_times_up", null)
                TestFinishedDialog().show(childFragmentManager, TEST_TIME_FINISHED_DIALOG)
            }
            // Pairs the question state with the language so a language change rebuilds the pages
            // too. collectLatest drops a rebuild still in progress when a newer pair arrives.
            viewModel.questionState.combine(viewModel.languageFlow) { it, lang -> it to lang }
                .collectLatest(this) { (loadData, lang) ->
                    dismissDialogFragments()

                    if (q_2.E(loadData.state)) {

                        val test = loadData.data as TestStructure? ?: return@collectLatest
                        binding?.toolbar?.subtitle = test.getTitle()
                        if (UserAccount.isPremium() || test.getLanguages().size > 1)
                            menuRes = R.menu.question_fragment_menu_landscape

                        // The menu is cleared before inflating, because each rebuild would
                        // otherwise add a second copy of the items.
                        binding?.toolbar?.menu?.clear()
                        binding?.toolbar?.inflateMenu(menuRes)

                        binding?.drawer.let {
                            if (it is DrawerLayout) it.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                        }
                        binding?.pager?.offscreenPageLimit = 1
                        // A new adapter on every rebuild makes the pager create fresh
                        // QuestionFragments for the current state and language.
                        binding?.pager?.adapter = TestPagerAdapter(this@TestFragment, viewModel)

                        binding?.let { currentBinding ->
                            val tabLayout = currentBinding.tabLayout
                            val pager = currentBinding.pager
                            if (test.getSections().size > 1) {
                                // Listener and callback are removed while the tabs are rebuilt, so
                                // that adding and selecting tabs does not move the pager or call
                                // back into syncTabWithPage.
                                tabLayout.removeOnTabSelectedListener(tabSelectedListener)
                                pager.unregisterOnPageChangeCallback(pageChangeCallback)
                                tabLayout.removeAllTabs()

                                test.getSections().forEach {
                                    tabLayout.newTab().apply {
                                        text = it.getTitle()
                                        tag = it
                                        // Only the first tab added is selected, because tabCount
                                        // is 0 only at that point.
                                        tabLayout.addTab(this, tabLayout.tabCount == 0)
                                    }
                                }
                                pager.registerOnPageChangeCallback(pageChangeCallback)
                                tabLayout.addOnTabSelectedListener(tabSelectedListener)

                            } else {
                                // With one section, the mediator creates a tab for each page, and
                                // its configure block leaves every tab without text.
                                TabLayoutMediator(tabLayout, pager) { _, _ -> }.attach()
                            }
                        }

                        binding?.loading?.visibility = View.GONE
                        // Restarts the countdown from the session's saved elapsed time on every
                        // rebuild; startCountdown cancels any running timer first.
                        startCountdown(test)
                        viewModel.getSession().lastQuestionId?.let {
                            // Launched so the jump runs as its own step after the new adapter has
                            // been set.
                            viewLifecycleOwner.lifecycleScope.launch {
                                selectTab(test, it)
                            }
                        }
                    }
                }
        }
        // Set once here rather than in the rebuild, because inflating a new menu keeps the same
        // toolbar listener.
        binding?.toolbar?.setOnMenuItemClickListener { onMenuItem(requireActivity(), it, requireView()) }

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // An open question drawer takes the back press first, and back only closes it.
                    if (binding?.drawer is DrawerLayout && (binding?.drawer as DrawerLayout).isDrawerOpen(
                            GravityCompat.END
                        )
                    )
                        (binding?.drawer as? DrawerLayout)?.closeDrawer(GravityCompat.END)
                    else {
                        val test = viewModel.questionState.value.data as TestStructure?
                            ?: return
                        // While attempts remain, back does nothing, and the press is consumed
                        // because the callback stays enabled.
                        if (viewModel.getSession().hasAttemptsRemaining(test))
                            return

                        dismissDialogFragments()
                        QuitTestDialog().apply {
                            // Leaving the screen happens only when the quit dialog is dismissed,
                            // and only if the fragment is still added.
                            onDismiss = {
                                if (isAdded)
                                    findNavController().popBackStack()
                            }
                        }.show(childFragmentManager, "quitDialog")
                    }
                }
            })
    }

    override fun onPause() {
        super.onPause()
        // Unregistered on pause so pager messages are handled only while the test is on screen.
        EventBus.getDefault().unregister(this)

        countDownTimer?.cancel()
        TestViewModel.log("onPauseTest")
        viewModel.isPaused = true
        // Session state is saved after the timer is cancelled, so the last tick's elapsed time is
        // what gets stored.
        viewModel.saveSessionState()
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        // The timer is restarted only if one already existed before this resume. A first resume
        // leaves starting it to the question-state collector.
        countDownTimer?.let {
            (viewModel.questionState.value.data as TestStructure?)?.let {
                startCountdown(it)
            }
        }

        TestViewModel.log("onResumeTest")
        viewModel.isPaused = false
        TestViewModel.log("loadTest")
        if (!q_2.E(viewModel.questionState.value.state)) {
            // The load runs in the view model's scope, so it continues even if this fragment's
            // view is destroyed mid-load.
            viewModel.viewModelScope.launch {
                viewModel.loadTest()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the reference is dropped here; the timer was already cancelled in onPause.
        countDownTimer = null
        binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onViewPagerMessage(testViewPagerEvent: QuestionViewPagerEvent) {
        // The labelled run block lets the missing-adapter case return early without leaving the
        // handler.
        run newRun@{
            if (binding?.pager?.adapter == null)
                return@newRun
            val itemCount = binding?.pager?.adapter?.itemCount ?: 0

            // Positions at or past the item count are ignored. With 10 questions, position 10 does
            // nothing and 9 is the last page reached.
            if (itemCount > testViewPagerEvent.position) {
                binding?.pager?.setCurrentItem(testViewPagerEvent.position)
                // The drawer is closed only when the pager actually moved.
                binding?.drawer.let {
                    (it as? DrawerLayout)?.apply {
                        closeDrawer(GravityCompat.END)
                    }
                }
            }
        }
    }

    /**
     * One page per entry in questionPositions. Each entry is read when its page is created, so the
     * list must not shrink while the adapter is attached.
     */
    class TestPagerAdapter(fm: androidx.fragment.app.Fragment, val viewModel: TestViewModel) : FragmentStateAdapter(fm) {
        override fun getItemCount() = viewModel.questionPositions.size
        override fun createFragment(position: Int): androidx.fragment.app.Fragment {
            // Each entry destructures into questionId and geographyId, which are passed to the
            // question page under "q" and "g".
            val (questionId, geographyId) = viewModel.questionPositions[position]
            return QuestionFragment().apply {
                arguments = bundleOf(
                    "g" to geographyId,
                    "q" to questionId
                )
            }
        }
    }
}

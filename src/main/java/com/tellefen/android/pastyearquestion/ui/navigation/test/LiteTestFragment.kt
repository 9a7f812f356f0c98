/*
 * Runs one past-year-question session on screen. It shows one question at a time in a child
 * container, with a countdown for tests and a stopwatch for practice sessions. onViewCreated first
 * checks that a session is stored in preferences, then binds views, registers on the event bus and
 * observes the view model's question, time and title streams. Previous/next buttons, bus events
 * and each question-list emission all go through showQuestion, which writes the shown index back
 * to session.viewPagerPosition. onPause stops both timers and calls finishTest, and onResume
 * restarts them from the elapsed time and reloads the questions, so the two work as a pair.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.tellefen.android.core.extensions.dismissDialogFragments
import com.tellefen.android.core.extensions.keepScreenOnWhileResumed
import com.tellefen.android.core.mixed.StopWatch
import com.tellefen.android.core.ui.QuestionViewPagerEvent
import com.tellefen.android.core.ui.TestTimeUpdateEvent
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession
import com.tellefen.android.pastyearquestion.ui.dialogs.QuitTestDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.SavePracticeSessionDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.TestStrictModeViolatedDialog
import com.tellefen.android.pastyearquestion.ui.navigation.test.TestFragment.TestViewModel
import com.google.android.gms.internal.measurement.a2_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import databinding.LiteTestBinding
import api.ApiClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import preferences.PreferencesProvider
import store.SessionTypeToken
import views.hideKeyboard

class LiteTestFragment : Fragment(R.layout.lite_test) {

    /**
     * Holds the shared state: session, questions and the time and title live data all come from
     * here, and the fragment reads and writes session.viewPagerPosition on it directly.
     */
    internal val viewModel by viewModels<TestViewModel>()

    /**
     * Cleared in onDestroyView, so every use goes through a safe call, and onResume returns early
     * while it is null.
     */
    internal var binding: LiteTestBinding? = null

    /**
     * Rebuilt on each resume of a test from the remaining time, then cancelled and dropped on
     * pause.
     */
    private var countDownTimer: QuizCountdownTimer? = null

    /**
     * Created only for practice sessions; each resume stops a running one before replacing it.
     */
    private var eventTimer: StopWatch? = null

    internal var currentIndex = 2131689481

    /**
     * When the drawer opens, this marks the TestNavigationFragment in the settings container as
     * loading; it returns early when the fragment is not added, before touching
     * childFragmentManager.
     */
    private val drawerListener = object : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerOpened(drawerView: View) {
            if(!isAdded)return
            ((childFragmentManager.findFragmentById(R.id.settings_fragment_container) as? TestNavigationFragment)
                ?.isLoading)?.value = true
        }

        override fun onDrawerClosed(drawerView: View) {
            // this is a do nothing listener
        }

        fun c(drawerView: View) {
            // this is a do nothing listener
        }

    }

    private val timeListener: StopWatch.TickListener = object : StopWatch.TickListener {
        // Posts a TestTimeUpdateEvent with no payload on each tick, but only for practice
        // sessions; tests get their clock from elapsedLive instead.
        override fun onTick(time: String?) {
            if (viewModel.session.isTest) return
            EventBus.getDefault().post(TestTimeUpdateEvent(null))
        }

    }


    /**
     * Falls back to the first question when index is out of range, and does nothing when the list
     * is empty. With 5 questions and index 7 it shows question 0, stores 0 as viewPagerPosition,
     * disables Previous and enables Next. The question reaches a new QuestionFragment as group id
     * and position, replacing the container's current fragment with a slide animation.
     */
    internal fun showQuestion(index: Int) {
        val question = viewModel.questions.getOrNull(index) ?: viewModel.questions.firstOrNull()
        ?: return
        val questionIndex = viewModel.questions.indexOf(question)
        binding?.root?.hideKeyboard()
        viewModel.session.viewPagerPosition = questionIndex
        childFragmentManager.commit {
            setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
            replace(R.id.questions_container, QuestionFragment().apply {
                arguments = bundleOf(
                    "group_id" to question.groupId,
                    "position" to question.position
                )
            })
        }

        // Disable buttons if at the start or end
        binding?.previousButton?.isEnabled = questionIndex > 0
        // With a single question both buttons end up disabled, since 0 < 0 is false.
        binding?.nextButton?.isEnabled = questionIndex < viewModel.questions.size - 1
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        keepScreenOnWhileResumed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register call in onViewCreated, so bus events are received only while the
        // view exists.
        EventBus.getDefault().unregister(this)
        binding = null
    }

    /**
     * Both timers stop before finishTest, and the countdown reference is cleared so that onResume
     * builds a new one from the elapsed time.
     */
    override fun onPause() {
        if (eventTimer?.isRunning() == true) {
            eventTimer?.stopJob()
        }
        countDownTimer?.cancel()
        countDownTimer = null
        viewModel.finishTest()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (binding == null) return
        // If the user stayed away too long, open dialogs are dismissed, submission of the last
        // test is queued and the screen is popped, skipping the timer restart and question
        // loading.
        if(viewModel.isLeftTooLong()){
            dismissDialogFragments()
            PastQuestionService.enqueueSubmitLastTest()
            Toast.makeText(requireContext(), "You have left the test for 10 seconds! Test will be automatically submitted", Toast.LENGTH_LONG).show()
            findNavController().popBackStack()
            return
        }
        if (viewModel.session.isTest && viewModel.timeUpLive.value == false) {
            countDownTimer?.cancel()
            // Remaining time is maxTime minus elapsed: with maxTime 600000 ms and 150000 ms
            // elapsed, the new countdown runs 450000 ms; a missing elapsed value counts as zero
            // and gives the full time.
            val passedMillis = viewModel.elapsedLive.value ?: 0L
            val actualMillis = viewModel.session.maxTime - passedMillis
            countDownTimer = QuizCountdownTimer(this, actualMillis).apply { start() }
        } else if (!viewModel.session.isTest) {
            if (eventTimer?.isRunning() == true) {
                eventTimer?.stopJob()
            }
            eventTimer = StopWatch().apply {
                listener = timeListener
                start()
            }
        }
        // This runs on every resume, and each result makes the observer below show the stored position.
        viewModel.loadQuestions()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a stored session under key ls the screen cannot run, so it pops back;
        // runCatching absorbs any failure from the navigation call.
        val sharedPreferences = PreferencesProvider.get("pq-mng-v1")
        val session = sharedPreferences.getString("ls", null)
            ?.let { ApiClient.gson.fromJson<PastYearQuestionSession>(it, SessionTypeToken().type) }
        if (session == null) {
            runCatching {
                findNavController().popBackStack()
            }
            return
        }
        // Bind the root view; a missing required child view fails with its resource name
        fun <T : View> requireChild(id: Int): T = a2_2.p<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        requireChild<AppBarLayout>(2131361898)
        // Unlike requireChild, these lookups accept a missing view, so bottomLayout may reach the
        // binding as null.
        a2_2.p<LinearLayout>(view, 2131361926)
        a2_2.p<BottomNavigationView>(view, 2131361927)
        requireChild<FrameLayout>(R.id.questions_container)
        requireChild<RelativeLayout>(2131362190)
        requireChild<FragmentContainerView>(R.id.settings_fragment_container)
        val nextButton = requireChild<MaterialButton>(2131362278)
        val previousButton = requireChild<MaterialButton>(2131362336)
        val bottomLayout = a2_2.p<RelativeLayout>(view, 2131362408)
        val toolbar = requireChild<MaterialToolbar>(2131362498)
        binding = LiteTestBinding(view, nextButton, previousButton, bottomLayout, toolbar)
        // Removing before adding leaves exactly one registration of drawerListener on the root
        // drawer.
        EventBus.getDefault().register(this)
        (binding?.root as? DrawerLayout)?.removeDrawerListener(drawerListener)
        (binding?.root as? DrawerLayout)?.addDrawerListener(drawerListener)

        viewModel.questionsResult.observe(viewLifecycleOwner) { questions ->
            lifecycleScope.launch {
                // Every emission shows the question at the stored position.
                showQuestion(viewModel.session.viewPagerPosition)
            }
        }
        // Only tests show elapsed time, formatted as H:M:S in the toolbar title; null emissions
        // are skipped.
        if (viewModel.session.isTest) {
            viewModel.elapsedLive.observe(viewLifecycleOwner) { mills ->
                mills ?: return@observe
                binding?.toolbar?.title = mills.formatToHMS()
            }
        }

        viewModel.timeUpLive.observe(viewLifecycleOwner) { timesUp ->
            if (timesUp != true) return@observe
            // Other dialogs are closed first, so the finished dialog is the only one left open
            // when time runs out.
            dismissDialogFragments()
            com.tellefen.android.pastyearquestion.ui.dialogs.TestFinishedDialog()
                .show(childFragmentManager, "submitDialog")
        }
        // titleLive is the question language; a test keeps its title as the subtitle (set below).
        viewModel.titleLive.observe(viewLifecycleOwner) { title ->
            binding?.toolbar?.subtitle = if (viewModel.session.isTest) viewModel.session.title else title
        }

        // A test starts with a zero clock until elapsedLive emits, while practice shows the
        // session title here.
        binding?.toolbar?.title =
            if (viewModel.session.isTest) "00:00:00" else viewModel.session.title

        if (viewModel.session.isTest) {
            binding?.toolbar?.subtitle = viewModel.session.title
        }

        if (!viewModel.session.isTest) {

            binding?.toolbar?.apply {

                // Practice sessions get the drawer arrow at full progress, and clicking it goes
                // through the back dispatcher, so it reaches the callback registered below.
                navigationIcon = androidx.appcompat.graphics.drawable.DrawerArrowDrawable(requireContext()).apply {
                    progress = 1f
                    color = Color.WHITE
                }
                setNavigationOnClickListener {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
        binding?.toolbar
            ?.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.result_summary -> {
                        // Summarizes the session before opening the history sheet that shows the
                        // result.
                        viewModel.summarize()
                        PastHistoryBottomSheet()
                            .show(
                                childFragmentManager, "history_sheet"
                            )
                        true
                    }

                    else -> false
                }
            }

        // Handle back navigation with OnBackPressedDispatcher
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                // An open end drawer is closed first. Otherwise back does nothing once time is up,
                // and before that a test asks to quit while a practice session asks to save.
                override fun handleOnBackPressed() {
                    // Check if the drawer is open, and close it if so
                    val mDrawerLayout = binding?.root as? DrawerLayout
                    if (mDrawerLayout?.isDrawerOpen(GravityCompat.END) == true) {
                        mDrawerLayout.closeDrawer(GravityCompat.END)
                    } else if (viewModel.timeUpLive.value != true) {
                        // If the drawer is closed, handle back navigation

                        if (viewModel.session.isTest) {
                            dismissDialogFragments()
                            QuitTestDialog()
                                .apply {
                                    this.dismissCallback = { androidx.work.impl.z_2(28, this)() }
                                }
                                .show(
                                    childFragmentManager, "quitDialog"
                                )
                        }else{
                            SavePracticeSessionDialog()
                                .show(childFragmentManager, "save_state_dialog")
                        }
                    }
                }
            })

        // Set up navigation buttons (previous and next)
        binding?.previousButton?.setOnClickListener {
            val mDrawerLayout = (binding?.root as? DrawerLayout)
            mDrawerLayout?.closeDrawer(GravityCompat.END)
            val currentPosition = viewModel.session.viewPagerPosition
            // Clamped at 0, so on the first question this shows the same question again.
            val previousPosition = (currentPosition - 1).coerceAtLeast(0)
            showQuestion(previousPosition)
        }

        binding?.nextButton?.setOnClickListener {
            val mDrawerLayout = (binding?.root as? DrawerLayout)
            mDrawerLayout?.closeDrawer(GravityCompat.END)
            val currentPosition = viewModel.session.viewPagerPosition // Get the current position
            // Clamped at the last index, so with 5 questions and position 4 it stays at 4. With an
            // empty list the target is -1 and showQuestion returns without changing anything.
            val nextPosition = (currentPosition + 1).coerceAtMost(viewModel.questions.size - 1)
            showQuestion(nextPosition) // Show the next question
        }


        // Handle strict mode violations
        val temp = PreferencesProvider.get("pq-mng-v1")
        // The stored session is read again only to check isStrict; strict sessions show the
        // violation dialog whenever the strict-mode live data emits true.
        val ls = temp.getString("ls", null)
            ?.let { ApiClient.gson.fromJson<PastYearQuestionSession>(it, SessionTypeToken().type) }
        if (ls?.isStrict == true) {
            val fragmentManager = childFragmentManager
            TestStrictModeViolatedDialog.StrictModeLiveData().observe(viewLifecycleOwner) { mode ->
                val type = when (mode) {
                    // Null and false both map to false, so only an explicit true shows the dialog.
                    true -> true
                    else -> false
                }
                if (type) TestStrictModeViolatedDialog.show(fragmentManager)
            }
        }
    }


    /**
     * Receives view pager events posted on the event bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onViewPagerMessage(testViewPagerEvent: QuestionViewPagerEvent) {
        (binding?.root as? DrawerLayout)?.closeDrawer(GravityCompat.END)
        // Show the question at the desired position using showQuestion function
        showQuestion(testViewPagerEvent.position)
    }


}

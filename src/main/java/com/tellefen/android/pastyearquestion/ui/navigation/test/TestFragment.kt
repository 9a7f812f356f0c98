/*
 * Runs either a timed test or an untimed practice session over past-year questions, restored from
 * the session JSON stored under "ls" in the "pq-mng-v1" preferences. TestViewModel loads the
 * question groups off the main thread and flattens them into a pager position list. It then posts
 * a UiState, and the fragment observes that state to build a ViewPager2 and group tabs. Progress
 * is written back to the same preferences by a 5-second loop, on every pause and before
 * submission. onPause stamps lastPaused, and onResume uses it to auto-submit a strict test left
 * for 10 seconds or more, or else restarts the countdown or stopwatch and reloads.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.compose.material.pullrefresh.q_2
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.internal.measurement.a2_2
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.extensions.dismissDialogFragments
import com.tellefen.android.core.extensions.keepScreenOnWhileResumed
import com.tellefen.android.core.mixed.StopWatch
import com.tellefen.android.core.ui.QuestionViewPagerEvent
import com.tellefen.android.core.ui.TestTimeUpdateEvent
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.PastYearQuestions
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.database.entity.PracticeSession
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest as TestEntity
import com.tellefen.android.pastyearquestion.databinding.TestFragmentBinding
import com.tellefen.android.pastyearquestion.impl.BookmarkQuestionSafeCalls
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession
import com.tellefen.android.pastyearquestion.models.flattenQuestions
import com.tellefen.android.pastyearquestion.models.restoreAnswer
import com.tellefen.android.pastyearquestion.ui.dialogs.QuitTestDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.SavePracticeSessionDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.TestStrictModeViolatedDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import api.ApiClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import repository.QuestionRepository
import storage.Preferences
import views.hideKeyboard
import java.util.Date
import java.util.concurrent.TimeUnit

class TestFragment : Fragment(R.layout.test_fragment) {
  /**
   * Set only between onViewCreated and onDestroyView. Every use goes through safe calls, so
   * listeners and events that arrive after the view is gone do nothing.
   */
  internal var binding: TestFragmentBinding? = null

  /**
   * Fragment-scoped, so the session, question lists and live data outlive view recreation.
   */
  internal val viewModel by viewModels<TestViewModel>()
  /**
   * The stopwatch runs only for practice sessions; countDownTimer runs only for tests.
   */
  private var ticker: StopWatch? = null
  private var countDownTimer: CountDownTimer? = null
  /**
   * One adapter reused across resumes. onPause detaches it, and the questionsResult observer
   * attaches it again.
   */
  private val pagerAdapter by lazy { QuestionPagerAdapter(this) }
  private var layoutResId = 2131689481

  private val drawerListener = object : DrawerLayout.DrawerListener {
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerOpened(drawerView: View) {
      // childFragmentManager is unusable once the fragment is detached, so late drawer callbacks
      // are ignored.
      if (!isAdded) return
      val fragment =
        childFragmentManager.findFragmentById(R.id.navigation_container) as? TestNavigationFragment
      fragment?.isLoading?.value = true
    }

    override fun onDrawerClosed(drawerView: View) {
    }

    override fun onDrawerStateChanged(newState: Int) {
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    keepScreenOnWhileResumed()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Pairs with the register call in onViewCreated.
    EventBus.getDefault().unregister(this)
    binding = null
  }

  override fun onPause() {
    // Reset
    binding?.ticker?.visibility = View.VISIBLE
    // Detaching the adapter is undone on resume: loadQuestions re-posts success, which makes the
    // observer set the adapter and restore the saved page.
    binding?.pager?.adapter = null

    ticker?.stopJob()
    countDownTimer?.cancel()
    countDownTimer = null

    // Stamps lastPaused and saves; onResume's isLeftTooLong measures the time away from this
    // stamp.
    viewModel.finishTest()
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    // Binding stays null when onViewCreated popped back for a missing session, so nothing is
    // restarted.
    if (binding == null) return
    // The early return keeps a submitted test from restarting its timer or reloading questions.
    if (viewModel.isLeftTooLong()) {
      dismissDialogFragments()
      PastYearQuestions.submitLastTest()
      Toast.makeText(
        requireContext(),
        "You have left the test for 10 seconds! Test will be automatically submitted",
        Toast.LENGTH_LONG
      ).show()
      findNavController().popBackStack()
      return
    }

    if (viewModel.session.isTest() && viewModel.timeUpLive.value == false) {
      // Cancelled first so two timers never tick at once after repeated resumes.
      countDownTimer?.cancel()

      // Remaining milliseconds, e.g. maxTime 3,600,000 with 600,000 elapsed starts a 3,000,000 ms
      // countdown.
      val duration = viewModel.session.maxTime - (viewModel.elapsedLive.value ?: 0)
      countDownTimer = TestCountDownTimer(this, duration).also(CountDownTimer::start)
    } else if (!viewModel.session.isTest()) {
      // Practice mode gets a fresh stopwatch on each resume, and the old one is stopped so only
      // one drives tickListener.
      if (ticker?.isRunning() == true) ticker?.stopJob()
      ticker = StopWatch().also {
        it.listener = tickListener
      }
      ticker?.restart()
    }
    // Either re-posts already loaded data or starts the load.
    viewModel.loadQuestions()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Reads the stored session only to check that one exists. If the key is absent, the fragment
    // leaves before binding or registering anything; runCatching covers the case where no
    // NavController is found.
    val prefs = Preferences.getPreferences("pq-mng-v1")
    prefs.getString("ls", null)?.let { string ->
      ApiClient.gson.fromJson<PastYearQuestionSession>(
        string,
        object : TypeToken<PastYearQuestionSession>() {}.type
      )
    } ?: run {
      runCatching { findNavController().popBackStack() }
      return
    }
    binding = TestFragmentBinding.bind(view)
    // Registered before the observers so pager events from the navigation drawer are received.
    EventBus.getDefault().register(this)

    (binding?.root as? DrawerLayout)?.removeDrawerListener(drawerListener)
    (binding?.root as? DrawerLayout)?.addDrawerListener(drawerListener)

    viewModel.questionsResult.observe(viewLifecycleOwner) { state ->
      if (!q_2.E(state?.status)) return@observe
      binding?.ticker?.visibility = View.GONE
      // A copy, so loadQuestions clearing and refilling the list on the IO thread does not change
      // the adapter's list mid-layout.
      pagerAdapter.questions = viewModel.questions.toList()
      binding?.pager?.apply {
        // The page callback is off while the saved position is restored, so the restore is not
        // reported as a user page change.
        unregisterOnPageChangeCallback(pageChangeListener)
        adapter = pagerAdapter
        setCurrentItem(viewModel.session.viewPagerPosition, false)
        registerOnPageChangeCallback(pageChangeListener)
      }
      binding?.tabs?.apply {
        // The tab listener is removed while tabs are rebuilt, so adding and removing tabs does not
        // move the pager.
        removeOnTabSelectedListener(tabListener)
        removeAllTabs()
        viewModel.groups.forEach { group ->
          addTab(newTab().setText(group.title).setTag(group.questionIndexes))
        }
        addOnTabSelectedListener(tabListener)
      }
    }
    if (viewModel.session.isTest()) {
      // Example: maxTime 5,400,000 and elapsed 1,234,000 leave 4,166 s, shown as 01:09:26;
      // negative remainders show 00:00:00.
      viewModel.elapsedLive.observe(viewLifecycleOwner) { elapsed ->
        // Remaining time shown as hh:mm:ss
        val remaining = TimeUnit.MILLISECONDS
          .toSeconds(viewModel.session.maxTime - elapsed)
          .coerceAtLeast(0)
        binding?.toolbar?.title =
          "%02d:%02d:%02d".format(remaining / 3600, remaining % 3600 / 60, remaining % 60)
      }
    }
    viewModel.timeUpLive.observe(viewLifecycleOwner) { timeUp ->
      if (timeUp == true) countDownTimer?.cancel()
      // Time up: the clock reads zero and the finish sheet opens (the screen router's kind 25).
      app.navigation.SwitchingCallback(25, this)(timeUp)
    }
    // A language change rebinds every page so the questions redraw in the new language.
    viewModel.titleLive.observe(viewLifecycleOwner) {
      binding?.pager?.adapter?.notifyDataSetChanged()
    }

    // Tests show a zeroed clock until elapsedLive emits; practice shows the session title.
    binding?.toolbar?.title =
      if (viewModel.session.isTest()) "00:00:00" else viewModel.session.title
    if (!viewModel.session.isTest()) {
      binding?.toolbar?.apply {
        navigationIcon = DrawerArrowDrawable(requireContext()).apply {
          // Progress 1 draws the drawer toggle in its arrow state.
          progress = 1f
          setColor(Color.WHITE)
        }
      }
      binding?.toolbar?.setNavigationOnClickListener {
        // Routed through the dispatcher so it reaches the back callback registered below.
        requireActivity().onBackPressedDispatcher.onBackPressed()
      }
    }
    if (viewModel.session.isTest()) binding?.toolbar?.subtitle = viewModel.session.title

    binding?.pager?.let { a2_2.x(it) }
    // Any toolbar menu item opens the end drawer.
    binding?.toolbar?.setOnMenuItemClickListener {
      (binding?.root as? DrawerLayout)?.openDrawer(GravityCompat.END)
      true
    }

    requireActivity().onBackPressedDispatcher.addCallback(
      viewLifecycleOwner,
      object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          // Back order: close an open drawer, ignore back once time is up, then offer the quit
          // dialog for tests or the save dialog for practice.
          if ((binding?.root as? DrawerLayout)?.isDrawerOpen(GravityCompat.END) == true) {
            (binding?.root as? DrawerLayout)?.closeDrawer(GravityCompat.END)
            return
          }
          if (viewModel.timeUpLive.value == true) return
          if (viewModel.session.isTest()) {
            // Existing dialogs are dismissed first so quit dialogs do not stack.
            dismissDialogFragments()
            QuitTestDialog().apply {
              dismissCallback = {
                androidx.work.impl.z_2(28, this)()
              }
            }.show(childFragmentManager, "quitDialog")
          } else {
            SavePracticeSessionDialog()
              .show(childFragmentManager, "save_state_dialog")
          }
        }
      }
    )

    // A second read of the stored session, used only to decide whether strict-mode checking
    // applies.
    val progressData =
      Preferences.getPreferences("pq-mng-v1")
        .getString("ls", null)?.let { string ->
          ApiClient.gson.fromJson<PastYearQuestionSession>(
            string,
            object : TypeToken<PastYearQuestionSession>() {}.type
          )
        }

    if (progressData?.isStrict() == true) {
      // Each value this live data emits shows the strict-mode violation dialog.
      TestStrictModeViolatedDialog.StrictModeLiveData().observe(viewLifecycleOwner) {
        TestStrictModeViolatedDialog.show(childFragmentManager)
      }
    }
  }

  /**
   * Delivered on the main thread. Nothing happens while the adapter is detached, and positions at
   * or past itemCount are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onViewPagerMessage(testViewPagerEvent: QuestionViewPagerEvent) {
    if (binding?.pager?.adapter != null) {
      val position = testViewPagerEvent.position
      if ((binding?.pager?.adapter?.itemCount ?: 0) > position) {
        binding?.pager?.setCurrentItem(position)
        (binding?.root as? DrawerLayout)?.closeDrawer(GravityCompat.END)
      }
    }
  }

  private val tickListener = object : StopWatch.TickListener {
    override fun onTick(time: String?) {
      if (viewModel.session.isTest()) return
      // Posts a time update with no payload on each stopwatch tick, for practice sessions only.
      EventBus.getDefault().post(TestTimeUpdateEvent(null))
    }
  }

  private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(
      position: Int,
      positionOffset: Float,
      positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
      // Kept in the session so persistProgress saves it and the next load restores this page.
      viewModel.session.viewPagerPosition = position
      binding?.pager?.hideKeyboard()
      notifyPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
  }

  fun notifyPageSelected(position: Int) {
    // Only paper mode or multi-group sessions rebind the selected page.
    if (viewModel.session.isPaperMode() || viewModel.groups.size > 1) {
      lifecycleScope.launch {
        viewModel.session.viewPagerPosition = position
        binding?.pager?.adapter?.notifyItemChanged(position)
      }
    }
  }

  internal val tabListener = object : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
      // Example: a tab tagged [5, 6, 7] moves the pager to page 5; a null or empty tag is ignored.
      if (viewModel.session.isPaperMode() || viewModel.groups.size > 1) {
        // The tab tag holds the pager indexes of the group's questions
        val positions = tab.tag as List<*>?
        if (!positions.isNullOrEmpty()) {
          binding?.pager?.setCurrentItem(positions[0] as Int)
        }
      }
    }
  }

  class TestViewModel : ViewModel() {
    private var loadJob: Job? = null
    private var saveJob: Job? = null

    var isSaving: Boolean = false
      internal set

    /**
     * Filled lazily by the session getter. Methods that read it directly either guard with
     * isInitialized or run after the fragment has already read session.
     */
    private lateinit var currentSession: PastYearQuestionSession
    var practiceSession: PracticeSession? = null

    /**
     * These lazy live values are seeded from the stored session on first access, so they start
     * from saved language, time-up state and elapsed time.
     */
    val titleLive: MutableLiveData<String> by lazy {
      MutableLiveData<String>(session.languagePreference)
    }

    val isLoadingLiveData = MutableLiveData(true)

    val timeUpLive: MutableLiveData<Boolean> by lazy {
      MutableLiveData<Boolean>(session.isTimesUp)
    }

    val elapsedLive: MutableLiveData<Long> by lazy {
      MutableLiveData<Long>(session.timeSpent)
    }

    /**
     * Holds flat pager indexes of answered questions. The set drops duplicates when a reload adds
     * them again.
     */
    val answeredSet = mutableSetOf<Int>()
    val groups = mutableListOf<QuestionGroup>()
    val questions = mutableListOf<Question>()
    var questionList: List<PastYearQuestion> = emptyList()

    /**
     * Starts as loading, so saveStateToDisk does nothing until a load finishes.
     */
    val questionsResult =
      MutableLiveData<UiState<List<PastYearQuestionGroup>, ServiceException>>(UiState.factory.loading())

    /** [questionsResult] under the field name the decompiled navigation action (TestNavigationAction2) reads. */
    @JvmField
    val questionsState = questionsResult

    /** Loads the stored session on first access. */
    val session: PastYearQuestionSession
      get() {
        if (!::currentSession.isInitialized) {
          // The !! throws when no session is stored. The fragment pops back on a missing "ls"
          // before reading session.
          currentSession = Preferences.getPreferences("pq-mng-v1")
            .getString("ls", null)?.let { string ->
              ApiClient.gson.fromJson<PastYearQuestionSession>(
                string,
                object : TypeToken<PastYearQuestionSession>() {}.type
              )
            }!!
        }
        return currentSession
      }

    init {
      // Autosave loop, cancelled with viewModelScope when the view model is cleared.
      viewModelScope.launch {
        while (isActive) {
          delay(5000)
          if (ApiClient.isRunning()) {
            saveSessionQuietly()
          }
        }
      }
    }

    fun isLeftTooLong(): Boolean {
      // True only for a strict session paused for at least 10 s, e.g. paused at 0 and checked at
      // 12,000 ms. Otherwise the pause stamp is cleared so an old pause is not counted again.
      val leftTooLong = currentSession.isStrict() && currentSession.lastPaused != null &&
        System.currentTimeMillis() - currentSession.lastPaused!!.time >=
        TimeUnit.SECONDS.toMillis(10)
      if (!leftTooLong) {
        currentSession = currentSession.copy(lastPaused = null)
      }
      return leftTooLong
    }

    fun loadQuestions() {
      // Cleared so a finishing save from a previous round does not block later saves.
      isSaving = false
      // When data is already loaded, the same groups are re-posted so the observer rebuilds the
      // pager without querying the repository again.
      if (q_2.E(questionsResult.value?.status)) {
        questionsResult.postValue(
          UiState.factory.success(questionsResult.value?.data ?: emptyList())
        )
        return
      }
      viewModelScope.launch(Dispatchers.IO) {
        // Waits for any earlier load so two loads do not clear and fill the lists at the same
        // time.
        loadJob?.join()
        loadJob = launch {
          val groupList = ArrayList(QuestionRepository.all())
          questionList = flattenQuestions(groupList)

          // The practice session is read from "lps" once and kept for later loads and saves.
          if (!session.isTest() && practiceSession == null) {
            practiceSession = Preferences.getPreferences("pq-mng-v1")
              .getString("lps", null)?.let { string ->
                ApiClient.gson.fromJson<PracticeSession>(
                  string,
                  object : TypeToken<PracticeSession>() {}.type
                )
              }
          }

          // Restore answers saved in the practice session
          if (practiceSession != null) {
            // Saved answers are matched to questions by questionId.
            questionList.forEach { question ->
              practiceSession?.state?.userState?.get(question.questionId)?.let { answer ->
                restoreAnswer(question, answer)
              }
            }
          }

          questions.clear()
          groups.clear()

          // Flat indexing example: groups of 2 and 3 questions give Question entries
          // (0,0),(1,0),(0,1),(1,1),(2,1) and group index lists [0,1] and [2,3,4].
          var groupId = 0
          var index = 0
          for (group in groupList) {
            val questionIndexes = arrayListOf<Int>()
            var position = 0
            for (question in group.questions) {
              questions.add(Question(position, groupId))
              questionIndexes.add(index)
              index++
              if (question.isAnswered) answeredSet.add(index - 1)
              position++
            }
            groups.add(QuestionGroup(group.title, questionIndexes))
            groupId++
          }

          if (session.viewPagerPosition <= 0) {
            // Falls back to the last attempted practice question; indexOfFirst gives -1 when none
            // matches.
            currentSession.viewPagerPosition = questionList.indexOfFirst {
              it.questionId == practiceSession?.state?.lastQuestionId
            }
          }

          // Skips posting when the load was cancelled along with the view model.
          if (isActive) {
            questionsResult.postValue(UiState.factory.success(groupList))
          }
        }
      }
    }

    fun finishTest() {
      // Nothing to save before the session has been read.
      if (!::currentSession.isInitialized) return
      currentSession = currentSession.copy(lastPaused = Date())
      saveSessionQuietly()
    }

    fun saveSessionQuietly() {
      saveStateToDisk(null, false) {}
    }

    fun saveStateToDisk(
      scope: CoroutineScope?,
      finish: Boolean,
      block: () -> Unit
    ) {
      if (!::currentSession.isInitialized) return
      // Saves only when the questions result passes this status check. Once a finishing save has
      // started, later calls run their block at once without saving again.
      if (q_2.E(questionsResult.value?.status)) {
        if (isSaving) {
          block()
          return
        }
        isSaving = finish
        val previousJob = saveJob
        // Each save waits for the previous one, so writes land in call order. With no scope given,
        // the process lifecycle scope lets the write outlive this view model.
        saveJob = (scope ?: ProcessLifecycleOwner.get().lifecycleScope).launch {
          previousJob?.join()
          persistProgress()
          if (isActive) {
            block()
          }
        }
      }
    }

    suspend fun persistProgress() {
      // No write happens when "ls" has been removed, e.g. after submitSession, so a submitted
      // session is not recreated.
      Preferences.getPreferences("pq-mng-v1")
        .getString("ls", null)?.let { string ->
          ApiClient.gson.fromJson<PastYearQuestionSession>(
            string,
            object : TypeToken<PastYearQuestionSession>() {}.type
          )
        } ?: return
      // Missing live values fall back to 0 ms elapsed, "en" and not timed out.
      val updatedSession = currentSession.copy(
        timeSpent = elapsedLive.value ?: 0L,
        languagePreference = titleLive.value ?: "en",
        viewPagerPosition = currentSession.viewPagerPosition,
        isTimesUp = timeUpLive.value ?: false
      )
      currentSession = updatedSession
      val practice = practiceSession?.let {
        // The answer map is copied so the serialized practice state is a snapshot, and
        // lastAttempted is stamped with the current time.
        it.copy(
          state = it.state.copy(userState = it.state.userState.toMutableMap()),
          lastAttempted = Date()
        )
      }
      withContext(Dispatchers.IO) {
        // Session and practice state are written in one preferences edit.
        Preferences.getPreferences("pq-mng-v1")
          .edit()
          .apply {
            putString("ls", ApiClient.gson.toJson(updatedSession))
            if (practice != null) {
              putString("lps", ApiClient.gson.toJson(practice))
            }
          }
          .apply()
      }
    }

    suspend fun submitSession(): TestEntity {
      // Persists first so the test entity is built from the latest session values.
      persistProgress()
      val test = TestEntity.create(QuestionRepository.all(), currentSession)
      val savedTest = BookmarkQuestionSafeCalls.saveTest(test, false)

      // clear progress data
      Preferences.getPreferences("pq-mng-v1")
        .edit()
        .putString("ls", null)
        .apply()
      return savedTest
    }

    /**
     * Position inside its group plus the group index, passed to each QuestionFragment.
     */
    data class Question(val position: Int, val groupId: Int)

    class QuestionGroup(val title: String, val questionIndexes: ArrayList<Int>)
  }

  class QuestionPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    var questions: List<TestViewModel.Question> = emptyList()

    override fun getItemCount() = questions.size

    /**
     * Each page receives its in-group position and group id under "position" and "group_id".
     */
    override fun createFragment(position: Int): Fragment {
      val fragment = QuestionFragment()
      val ids = questions[position]
      fragment.arguments = Bundle().apply {
        putInt("position", ids.position)
        putInt("group_id", ids.groupId)
      }
      return fragment
    }
  }
}

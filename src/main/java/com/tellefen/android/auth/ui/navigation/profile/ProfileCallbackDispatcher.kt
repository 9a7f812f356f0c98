/*
 * Routes values from LiveData observers and one-argument callbacks on profile, practice, test,
 * bookmark, notes, goals and home screens to one of 28 numbered handlers plus a fallback. The
 * handler is picked by branchIndex. Each dispatcher is built with a fixed index and captured
 * object, then either registered as an Observer, where onChanged forwards to invoke, or called
 * directly as a function. Each handler casts captured to the screen object it works on and value
 * to the type it expects, so a mismatched index and captured type fails with a ClassCastException
 * at the first cast. Branches share no state of their own and only read or write fields of their
 * captured object.
 */
package com.tellefen.android.auth.ui.navigation.profile

import actions.ClickActionListener
import analytics.AnalyticsProvider
import android.content.Intent
import android.graphics.Color
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.material.pullrefresh.q_2
import androidx.compose.runtime.MutableLongState
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import api.ApiClient
import com.bumptech.glide.Glide
import com.tellefen.android.auth.EGAuth
import com.tellefen.android.auth.R
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.extensions.dismissDialogFragments
import com.tellefen.android.core.extensions.dpToPx
import com.tellefen.android.core.extensions.repeatOnStarted
import com.tellefen.android.core.notification.EGMessagingService
import com.tellefen.android.core.notification.NotificationHelper
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.fragments.ProgressDialogFragment
import com.tellefen.android.design.navigation.NavigationActivity
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.android.design.views.HtmlWebView as TemplateWebView
import com.tellefen.android.metadata.ui.NavigationActionLambda
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.ui.dialogs.ChapterPracticeStatisticsDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.TestFinishedDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.TestStrictModeViolatedDialog
import com.tellefen.android.pastyearquestion.ui.navigation.ChapterFragment
import com.tellefen.android.pastyearquestion.ui.navigation.ThemeOrParentProvider
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkMenuProvider
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkQuestionsPreviewFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.NavigationFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizHomeFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.TestFragmentNavLambda
import com.tellefen.android.pastyearquestion.ui.navigation.test.LiteTestFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.TestFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.TestNavigationFragment
import com.tellefen.android.practice.ui.navigation.PracticeFragment
import com.tellefen.android.subscription.ui.navigation.NavigationDispatchLambda
import com.tellefen.android.tests.ui.navigation.testAnalysis.TestAnalysisPreviewFragment
import com.tellefen.android.theory.ui.ViewNotesFragment
import com.tellefen.android.theory.ui.books.BookChapterQuestionsListFragment
import com.tellefen.android.tools.ui.navigation.TaskGroupsFragment
import com.tellefen.android.tools.ui.navigation.TaskGroupsNavAction
import com.tellefen.android.tools.ui.navigation.goals.GoalsFragment
import com.tellefen.android.tools.workers.SyncRemindersWorker
import com.tellefen.app.common.HomeActivity
import com.tellefen.app.common.HomeFragment
import com.tellefen.app.common.dialogs.LoginRequiredDialog
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import model.UserData
import utils.DeviceUtils
import image.ImageUrls
import kotlinx.coroutines.launch
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.loadQuestionsLatestVersion
import app.ui.callbacks.SwitchingCallback
import preferences.PreferencesProvider
import com.google.android.play.core.review.ReviewInfo as InAppReviewInfo

// Runs the callback selected by branchIndex against the captured object
class ProfileCallbackDispatcher(
    @JvmField val branchIndex: Int,
    @JvmField val captured: Any?,
) : Function1<Any?, Any?>, androidx.lifecycle.Observer<Any?> {
    /** As a LiveData observer: every value goes to [invoke]. */
    override fun onChanged(value: Any?) {
        // Discards invoke's return value, so the object that branch 18 returns is only seen by
        // callers that use this as a function.
        invoke(value)
    }

    /**
     * Picks the handler by branchIndex. Every branch returns Unit except 18, which returns early
     * with its own result. Any index above 27 falls to the else branch, which treats value as an
     * Intent.
     */
    override fun invoke(value: Any?): Any? {
        when (branchIndex) {
            0 -> {
                val s = value as String
                val viewModel = (captured as UserProfileChangeEmailFragment).viewModel
                viewModel.value.oldEmail.value = s.trim()
            }
            1 -> {
                val result = value as UiState<Unit, *>
                val fragment = captured as UserProfileChangePasswordFragment
                // Dismisses any earlier progress dialog on every emission, so at most one stays
                // visible while the state changes.
                fragment.progressDialog?.dismissAllowingStateLoss()
                // The submit button is disabled exactly while q_2.D holds for the state, and the
                // same test then decides whether a fresh progress dialog is shown.
                fragment.binding?.apply { submitButton.isEnabled = !q_2.D(result.state) }
                if (q_2.D(result.state)) {
                    fragment.progressDialog = ProgressDialogFragment.ProgressDialogFactory
                        .newInstance(3, null)
                    fragment.progressDialog?.show(fragment.childFragmentManager, "loading_dialog")
                }
                when {
                    q_2.E(result.state) -> {
                        Toast.makeText(fragment.requireContext(), "Successful", Toast.LENGTH_SHORT).show()
                        fragment.findNavController().navigateUp()
                    }
                    q_2.A(result.state) -> {
                        // Shows the ServiceException message when the error carries one, otherwise
                        // the string resource. A null error also falls back to the resource.
                        Snackbar.make(fragment.requireView(), (result.error as ServiceException?)?.message ?: fragment.getString(2131951853), Snackbar.LENGTH_LONG)
                            .show()
                    }
                }
            }
            2 -> {
                val result = value as UiState<Unit, *>
                val fragment = captured as UserProfileChangePictureFragment
                // Follows the same dismiss-then-maybe-show order as branch 1 but leaves the submit
                // button untouched.
                fragment.progressDialog?.dismissAllowingStateLoss()
                if (q_2.D(result.state)) {
                    fragment.progressDialog = ProgressDialogFragment.ProgressDialogFactory
                        .newInstance(3, null)
                    fragment.progressDialog?.show(fragment.childFragmentManager, "p_d")
                }
                when {
                    q_2.E(result.state) -> {
                        Toast.makeText(
                            fragment.requireContext(),
                            "Picture Updated Successfully",
                            Toast.LENGTH_LONG
                        ).show()
                        // If navigating up throws, for example when there is nothing to pop, the
                        // hosting activity is finished instead, so the screen still closes after a
                        // successful update.
                        runCatching {
                            fragment.findNavController().navigateUp()
                        }.onFailure {
                            fragment.requireActivity().finish()
                        }
                    }
                    q_2.A(result.state) -> {
                        Snackbar.make(fragment.requireView(), (result.error as ServiceException?)?.message ?: fragment.getString(2131951853), Snackbar.LENGTH_LONG)
                            .show()
                    }
                }
            }
            3 -> {
                val userData = value as UserData?
                val fragment = captured as UserProfileUpdateGenderFragment
                // Does nothing when the user or the gender is null. Any value other than "male" or
                // "female" selects the other option.
                userData?.gender?.let { gender ->
                    fragment.binding?.apply {
                        genderGroup.check(when(gender) {
                            "male" -> R.id.male_gender
                            "female" -> R.id.female_gender
                            else -> R.id.other_gender
                        })
                    }
                }
                // The listener is attached after check runs, so the initial selection from user
                // data is not delivered to this emission's GenderRadioListener.
                fragment.binding?.apply {
                    genderGroup.setOnCheckedChangeListener(GenderRadioListener(fragment))
                }
            }
            4 -> {
                val review = value as InAppReviewInfo
                // Logs the review event before the flow is launched, whether or not the flow then
                // shows anything.
                AnalyticsProvider.instance().logEvent("in_app_review", null)
                val reviewManager = captured as NavigationActivity
                val manager = reviewManager.subscriptionLazy.value as com.google.android.play.core.review.ReviewManager
                // The captured activity is both the host for the review flow and the owner of the
                // lazy review manager.
                manager.launchReviewFlow(reviewManager, review)
            }
            5 -> {
                val span = value as AppCompatTextView
                // Here value is the view and captured is the text, the reverse of most branches.
                span.text = captured as Spanned
            }
            6 -> {
                val build = value as DesignDialog.ErrorControllerBuilder
                build.titleRes = 2131951666
                val fragment = captured as ChapterPracticeStatisticsDialog
                // The retry action builds a new z_2 callable on each press and invokes it
                // immediately.
                build.onRetry = { androidx.work.impl.z_2(10, fragment)() }
            }
            7 -> {
                val isHidden = value as Boolean
                val manager = captured as FragmentManager
                // Acts only when the observed flag is false. The tag lookup stops repeated false
                // values from stacking a second strict-mode dialog.
                if (!isHidden) {
                    if (manager.findFragmentByTag("test_strict_mode_violated_dialog") == null) {
                        TestStrictModeViolatedDialog().show(manager, "test_strict_mode_violated_dialog")
                    }
                }
            }
            8 -> {
                val result = value as UiState<ChapterFragment.ChapterViewModel.ChapterUiState, *>
                when {
                    // Only the loaded case is handled; other states leave the container as it is.
                    // Missing data becomes an empty question list, and the page still loads.
                    PreferencesProvider.isLoaded(result) -> {
                        val questions = result.data?.questions ?: emptyList()
                        val fragment = captured as ChapterFragment.AllQuestionsFragment
                        val binding = fragment.binding
                        if (binding != null) {
                            val container = binding.webContainer
                            val childCount = container.childCount
                            // Walks the children from the end so a removal never shifts a child
                            // that hasn't been visited yet. With three children the indices
                            // checked are 2, 1, 0, and only web views are removed.
                            for (i in childCount - 1 downTo 0) {
                                val child = container.getChildAt(i)
                                if (child is TemplateWebView) container.removeView(child)
                            }

                            val webView = TemplateWebView.Factory.create(fragment.requireContext())
                            webView.setBackgroundColor(Color.TRANSPARENT)
                            webView.isHorizontalScrollBarEnabled = false

                            // The bridge gets its callbacks from these four objects; the theme
                            // callback casts the provider's result to String, so a non-String
                            // result fails when the page asks for it.
                            val onSelect = SwitchingCallback(14, fragment)
                            val onState = androidx.work.impl.s_2(14, questions)
                            val onParent = ThemeOrParentProvider(fragment, 1)
                            val onMounted = NavigationActionLambda(8, fragment)

                            val bridge = ChapterFragment.AllQuestionsFragment.QuestionsJsBridge(
                                questions = questions,
                                selectHandler = onSelect,
                                stateProvider = onState,
                                themeProvider = { onParent() as String },
                                mountedHandler = { onMounted(); Unit }
                            )
                            // Registers the bridge before loadUrl so that the page's scripts can
                            // reach it under the name "Android" from the first load.
                            webView.addJavascriptInterface(
                                bridge,
                                "Android"
                            )
                            webView.loadUrl("https://app-templates.tellefen.com/pyq/chapter/all/")
                            container.addView(
                                webView,
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                            )
                        }
                    }
                }
            }
            9 -> {
                val resultQuestions = value as UiState<List<PastYearQuestion>, *>
                val fragment = captured as BookmarkQuestionsPreviewFragment
                val binding = fragment.binding
                // The loading view is visible exactly while q_2.D holds for the state and hidden
                // otherwise.
                binding?.loadingView?.visibility = if (q_2.D(resultQuestions.state)) View.VISIBLE else View.GONE
                when {
                    q_2.E(resultQuestions.state) -> {
                        val questions = resultQuestions.data ?: emptyList()
                        // Switches the layout id when the extended menu flag is on or the view
                        // model holds more than one question. Otherwise the layout id keeps its
                        // current value.
                        if (ApiClient.isExtendedMenuEnabled() || fragment.viewModel.questions.size > 1) {
                            fragment.layoutId = 2131689478
                        }
                        val menuHost = fragment.requireActivity()
                        // Tying the provider to viewLifecycleOwner removes the menu when the view
                        // is destroyed. Each qualifying emission adds another provider while the
                        // view lives.
                        menuHost.addMenuProvider(
                            BookmarkMenuProvider(
                                fragment
                            ), fragment.viewLifecycleOwner
                        )
                        binding?.apply {
                            pager.adapter = BookmarkQuestionsPreviewFragment.QuestionPagerAdapter(
                                fragment,
                                questions
                            )
                            pager.offscreenPageLimit = 2
                            // indexOfFirst gives -1 when the stored id isn't in the list, and
                            // coercing it to 0 opens the first page. With ids [a, b, c] and stored
                            // id "b", the pager starts at 1.
                            val index = questions.indexOfFirst { it.questionId == fragment.viewModel.questionId }.coerceAtLeast(0)
                            pager.currentItem = index
                        }
                    }
                    q_2.A(resultQuestions.state) -> {
                        // On the q_2.A state, contentBinding.dismiss() runs and no pager is set
                        // up.
                        fragment.contentBinding.dismiss()
                    }
                }
            }
            10 -> {
                // A null value is ignored.
                val link = value as String?
                if (link != null) {
                    val pendingLoad = captured as BookmarkQuestionsPreviewFragment.SingleQuestionFragment
                    // The flag is set even when the fragment isn't resumed, so the load stays
                    // marked as pending for code that reads pendingLoad later.
                    pendingLoad.pendingLoad = true
                    if (pendingLoad.isResumed) {
                        // Posting with a 100 ms delay runs loadContent after the current frame's
                        // work. Nothing is posted if binding is null.
                        pendingLoad.binding?.root?.postDelayed({
                            pendingLoad.loadContent()
                        }, 100L)
                    }
                }
            }
            11 -> {
                val value = value as Boolean
                if (value) {
                    val fragment = captured as NavigationFragment
                    // Starts the query job bound to the view lifecycle only when the flag is true.
                    // A false value starts nothing.
                    repeatOnStarted(fragment.viewLifecycleOwner, NavigationFragment.ObserveQueryJob(fragment, null))
                }
            }
            12 -> {
                val build = value as DesignDialog.ErrorControllerBuilder
                val fragment = captured as QuizHomeFragment
                // Retrying reloads the latest question version through the view model.
                build.onRetry = { fragment.viewModel.loadQuestionsLatestVersion() }
                build.titleRes = 2131951666
            }
            13 -> {
                val value = value as Boolean
                if (value) {
                    val liteTestFragment = captured as LiteTestFragment
                    liteTestFragment.binding?.toolbar?.apply {
                        // Shows a zero time on the toolbar before the finished dialog appears.
                        title = "00:00"
                    }
                    // Open dialogs are dismissed before TestFinishedDialog is shown, so the new
                    // dialog isn't closed along with them.
                    dismissDialogFragments(liteTestFragment)
                    FirebaseAnalytics.getInstance(liteTestFragment.requireContext())
                        .logEvent("past_question_test_times_up", null)
                    TestFinishedDialog().show(liteTestFragment.childFragmentManager, "dialog2")
                }
            }
            14 -> {
                val text = value as String
                val testFragment = captured as TestFragment
                // The emitted string isn't read; any emission dismisses the test fragment's open
                // dialogs.
                dismissDialogFragments(testFragment)
            }
            15 -> {
                val resultTest = value as UiState<*, *>
                val fragment = captured as TestNavigationFragment
                // isLoading is set true only when q_2.E holds for the state and the device is a
                // tablet. Every other combination sets it false.
                fragment.isLoading.value = q_2.E(resultTest.state) && DeviceUtils.isTablet(fragment.requireContext())
            }
            16 -> {
                val timeStr = value as String
                val liteTestFragment = captured as MutableLongState
                // Keeps only the digits and clamps the result to 0..900
                val digits = timeStr.replace("[^0-9]".toRegex(), "")
                // "12:30" keeps "1230", which is clamped to 900, while "abc" leaves no digits and
                // gives 0. A very long digit string overflows through Double, saturates at
                // Long.MAX_VALUE, and is still clamped to 900.
                val time = if (digits.isNotEmpty()) {
                    val timeValue = digits.toDouble()
                    timeValue.toLong().coerceAtLeast(0).coerceAtMost(900L)
                } else 0L
                liteTestFragment.longValue = time
            }
            17 -> {
                // Ignores value and reloads questions for the "id" argument. The !! throws if that
                // argument is missing.
                val practiceFragment = captured as PracticeFragment
                val vm = practiceFragment.getViewModel2()
                val subjectId = practiceFragment.requireArguments().getString("id")!!
                vm.loadQuestions(subjectId)
            }
            18 -> {
                val snackbar: LifecycleOwner = captured as LifecycleOwner
                val observer = androidx.navigation.fragment.d_2(1, snackbar)
                // The observer is added to the lifecycle before the returned object is built
                // around the same owner and observer.
                snackbar.lifecycle.addObserver(observer)
                return androidx.compose.animation.core.w0_2(snackbar, 3, observer)
            }
            19 -> {
                val testId = value as String
                val testFinishedDialog = captured as com.tellefen.android.tests.ui.dialogs.TestFinishedDialog
                // Navigates only while the dialog is added, so an emission after it is detached
                // starts no navigation. A test id "abc" gives the route "test-analysis/abc".
                if (testFinishedDialog.isAdded) {
                    val navigation = testFinishedDialog.findNavController()
                    navigation.navigate(
                        "test-analysis/{id}".replace("{id}", testId),
                        androidx.navigation.navOptions { (TestFragmentNavLambda(17)).invoke(this) }
                    )
                }
            }
            20 -> {
                val pageIndex = value as Int
                val fragment = captured as TestAnalysisPreviewFragment
                val viewModel = fragment.viewModel
                val bindTabs = fragment.binding
                val tabSelectedListener = fragment.tabSelectedListener
                // Removing the listener before selecting a tab, and adding it back at the end,
                // keeps the programmatic selection from triggering the listener.
                bindTabs?.tabs?.removeOnTabSelectedListener(tabSelectedListener)
                bindTabs?.bottomNav?.visibility = if (viewModel.questions.size > 1)  View.VISIBLE else View.GONE
                // Next is enabled only below the last page. With five questions, page 4 disables
                // next and page 0 disables previous.
                bindTabs?.next?.isEnabled = viewModel.questions.size - 1 > pageIndex
                bindTabs?.previous?.isEnabled = pageIndex > 0
                val question = viewModel.questions.getOrNull(pageIndex)
                if (question != null) {
                    // groupIndex counts entries in the map's iteration order and is used as the
                    // tab position, so it assumes the tabs follow that same order. The first group
                    // that contains the question wins.
                    var groupIndex = 0
                    for(group in viewModel.groupedQuestions.entries) {
                        val tab = bindTabs?.tabs?.getTabAt(groupIndex)
                        if (group.value.contains(question)) {
                            tab?.select()
                            break
                        }
                        groupIndex++
                    }
                }
                bindTabs?.tabs?.addOnTabSelectedListener(tabSelectedListener)
            }
            21 -> {
                val fontSize = value as Int?
                val liveData = captured as MutableLiveData<Int?>
                // Passes null through unchanged. The direct value assignment requires this to run
                // on the main thread.
                liveData.value = fontSize
            }
            22 -> {
                val fragment = captured as ViewNotesFragment
                // Ignores value and reloads the fragment's arguments.
                fragment.loadArguments()
            }
            23 -> {
                val questionId2 = value as String
                val fragment = captured as BookChapterQuestionsListFragment
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                // Launching in the view lifecycle scope cancels the navigation task if the view is
                // destroyed first.
                viewLifecycleOwner.lifecycleScope.launch(
                    block = BookChapterQuestionsListFragment.NavigateToQuestionTask(
                        fragment,
                        questionId2,
                        null
                    )
                )
            }
            24 -> {
                val build = value as DesignDialog.ErrorControllerBuilder
                // Sets the message rather than the title, unlike branches 6, 12 and 25.
                build.messageRes = 2131951666
                val fragment = captured as TaskGroupsFragment
                build.onRetry = { TaskGroupsNavAction(fragment, 1)() }
            }
            25 -> {
                val build = value as DesignDialog.ErrorControllerBuilder
                build.titleRes = 2131951666
                val fragment = captured as GoalsFragment
                build.onRetry = { NavigationDispatchLambda(10, fragment)() }
            }
            26 -> {
                val userData = value as UserData?
                val binding = captured as HomeActivity
                // The avatar is shown only when user data is present. Otherwise it is hidden and
                // its image is cleared.
                binding.binding.avatar.isVisible = userData != null
                if (userData != null) {
                    val avatar = binding.binding.avatar
                    val size = dpToPx(40)
                    // Requests a square image of 40 dp converted to pixels for both width and
                    // height.
                    Glide.with(avatar).load(ImageUrls.sized(size, size, userData.photoUrl)).into(avatar)
                    binding.binding.avatar.setOnClickListener(
                        ClickActionListener(4, binding)
                    )
                } else {
                    binding.binding.avatar.setImageDrawable(null)
                }
                // The check is separate from the user data. While logged in, a network-constrained
                // sync request is enqueued on every emission.
                if (EGAuth.isLoggedIn()) {
                    // Syncs reminders once a network connection is available
                    val workManager = WorkManager.getInstance(ApiClient.appContext())
                    val request = OneTimeWorkRequest.Builder(SyncRemindersWorker::class.java)
                        .setConstraints(
                            Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build()
                        )
                        .build()
                    workManager.enqueue(request)
                }
            }
            27 -> {
                val user = value as UserData?
                val homeFragment = captured as HomeFragment
                if (user != null) {
                    val prefs = LoginRequiredDialog.sharedLazy.value
                    // The stored "confirmation" flag suppresses the dialog for a known user, and
                    // so does an active login. The dialog that does appear has loginHandled set to
                    // true.
                    val isHidden = prefs.getBoolean("confirmation", false)
                    if (!isHidden && !ApiClient.isLoggedIn()) {
                        LoginRequiredDialog().apply {
                            isCancelable = false
                            loginHandled = true
                        }.show(homeFragment.childFragmentManager, "login_required_dialog")
                    }
                } else {
                    // With no user the dialog is always shown and cannot be dismissed by
                    // cancelling. loginHandled is left at its default.
                    LoginRequiredDialog().apply {
                        isCancelable = false
                    }.show(homeFragment.childFragmentManager, "login_required_dialog")
                }
            }
            else -> {
                val intent = value as Intent
                val message = captured as EGMessagingService.Message.Action
                // Adds the extra only when the action has a link, after replaceApplicationId
                // rewrites it. A null link leaves the intent unchanged.
                val link = message.link
                if (link != null) {
                    intent.putExtra("eg_notification_http", NotificationHelper.replaceApplicationId(link))
                }
            }
        }
        return Unit
    }
}

/*
 * Routes one incoming value to one of many unrelated handlers, picked by the integer kind given at
 * construction. Each branch casts both the value and the stored target to the concrete types it
 * expects. It then updates a view model, shows a dialog, redraws toolbars and pagers, sets retry
 * actions on error dialogs, routes the app's startup result, dismisses access dialogs, or fills a
 * notification intent. The class keeps no state of its own beyond those two constructor values, so
 * everything a branch changes lives on the target. A kind paired with the wrong target or data
 * type fails with a ClassCastException at that branch's cast.
 */
package app.ui.callbacks

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.compose.material.pullrefresh.q_2
import androidx.compose.runtime.l0_2
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.I_2
import androidx.lifecycle.MutableLiveData
import composehelpers.i
import composehelpers.n
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkInfo
import analytics.AnalyticsProvider
import config.AppConfig
import app.core.CoreCallback
import app.dispatch.TabConfigurator
import org.greenrobot.eventbus.EventBus
import network.NetworkChecker
import app.question.Question
import app.state.doneSuccessfully
import app.state.loading
import app.ui.clicks.ActionClickListener
import model.UserData
import com.tellefen.android.core.extensions.dismissDialogFragments
import com.tellefen.android.core.extensions.formatClock
import com.tellefen.android.core.notification.EGMessagingService
import com.tellefen.android.core.notification.NotificationHelper
import com.tellefen.android.core.ui.QuestionViewPagerEvent
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.html.DialogActionListener
import com.tellefen.android.design.navigation.UpdateStatusActivity
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.android.design.views.showError
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.ui.analysis.AnalysisPreviewFragment
import com.tellefen.android.pastyearquestion.ui.components.PerformanceLambda
import com.tellefen.android.pastyearquestion.ui.dialogs.AddQuestionToBookmarkGroupDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.ChangeLanguageDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.ReportQuestionDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.TestFinishedDialog
import com.tellefen.android.pastyearquestion.ui.navigation.ChapterFragment
import com.tellefen.android.pastyearquestion.ui.navigation.MetadataPYQStatsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.PrepareTestOrPracticeFragment
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkGroupsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkQuestionsPreviewFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuestionFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.LiteTestFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.removeNote
import com.tellefen.android.pastyearquestion.ui.navigation.test.TestFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.TestNavigationFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChaptersFragment
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisChartLambda
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisFragment
import com.tellefen.android.practice.ui.navigation.PracticeFragment
import com.tellefen.android.subscription.ui.navigation.GiftCardsFragmentAction
import com.tellefen.android.subscription.ui.navigation.PurchaseGiftCardsFragment
import com.tellefen.android.theory.ui.books.BookChapterQuestionsListFragment
import com.tellefen.android.tools.ui.navigation.tracking.TrackingChaptersArgProvider
import com.tellefen.android.tools.ui.navigation.tracking.TrackingChaptersFragment
import com.tellefen.app.R
import com.tellefen.app.common.FinishActivityClickListener
import com.tellefen.app.common.HomeActivity
import com.tellefen.app.common.MainActivity
import com.tellefen.app.common.dialogs.LoginRequiredDialog
import com.tellefen.app.common.dialogs.PassRequiredDialog
import com.google.android.gms.internal.measurement.a2_2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayoutMediator
import composables.DispatchLambda
import kotlinx.coroutines.launch

/**
 * Single-argument callback whose behaviour is selected by [kind]; [target] is the object it acts on.
 */
class SwitchCallback(
    val kind: Int,
    val target: Any
) : CoreCallback {

    /**
     * Any kind outside 0 to 24, negatives included, falls to the final else branch, which expects
     * an Intent and a notification message.
     */
    override fun invoke(data: Any?) {
        when (kind) {
            // The map's generic types can't be checked at runtime, so a map with other value types
            // passes this cast and fails only later, when an element is used.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val groups = data as HashMap<String, List<PastYearQuestion>>
                (target as TestAnalysisFragment.TestAnalysisViewModel).updateGroups(groups)
            }
            1 -> {
                val question = data as Question
                // The dialog receives only the question id under "id". Showing it on the
                // fragment's child manager ties the dialog to that fragment's lifecycle.
                val dialog = ReportQuestionDialog()
                dialog.arguments = bundleOf("id" to question.id)
                dialog.show(
                    (target as AnalysisPreviewFragment.QuestionFragment).childFragmentManager,
                    "report_dialog"
                )
            }
            2 -> {
                target as ChangeLanguageDialog
                // Writing the LiveData value requires the main thread; postValue would be needed
                // from a background thread.
                target.testAnalysisViewModel.languageState.value = data as String
            }
            // Only a true value acts; false leaves the dialog as it is. Once time is up, the timer
            // shows zero, the dialog can't be cancelled, and the action button is hidden, so the
            // user can't go back to the test.
            3 -> if (data as Boolean) {
                target as TestFinishedDialog
                target.binding?.timerView?.text = "00:00"
                target.binding?.titleView?.text = "Times Up"
                target.isCancelable = false
                target.binding?.actionButton?.visibility = View.GONE
            }
            4 -> {
                val state = data as UiState<*, *>
                target as ChapterFragment
                // Progress and content are set independently, so an error state hides both and
                // leaves room for the error view shown below.
                target.binding?.progressView?.visibility =
                    if (state.loading) View.VISIBLE else View.GONE
                target.binding?.contentLayout?.visibility =
                    if (state.doneSuccessfully) View.VISIBLE else View.GONE
                if (state.doneSuccessfully) {
                    val chapterUiState = state.data as ChapterFragment.ChapterViewModel.ChapterUiState?
                    if (chapterUiState != null) {
                        // A null binding means the view is gone; this return leaves invoke
                        // entirely, skipping the toolbar and pager setup.
                        val binding = target.binding ?: return
                        val arrow = DrawerArrowDrawable(target.requireContext())
                        arrow.color = -1
                        // On DrawerArrowDrawable, progress 1 draws the back arrow rather than the
                        // three-line menu icon.
                        arrow.progress = 1.0f
                        val toolbar = binding.toolbar
                        toolbar.navigationIcon = arrow
                        toolbar.setNavigationOnClickListener(ActionClickListener(7, target))
                        toolbar.title = chapterUiState.chapter.title
                        val adapter = ChapterFragment.ChapterPagerAdapter(target, chapterUiState)
                        val viewPager = binding.pager
                        viewPager.adapter = adapter
                        // The earlier mediator is detached before a new one is attached, so a
                        // repeated success state doesn't leave two mediators driving the same tabs
                        // and pager.
                        target.tabMediator?.detach()
                        val strategy = TabConfigurator(chapterUiState, 4, target)
                        val mediator = TabLayoutMediator(binding.tabs, viewPager, strategy)
                        mediator.attach()
                        target.tabMediator = mediator
                    }
                } else if (state.isError) {
                    // The retry lambda receives the failed state and the fragment, so the error
                    // view can trigger a reload from there.
                    target.stateDelegate.value.showError(PerformanceLambda(state, 1, target))
                }
            }
            5 -> {
                target as MetadataPYQStatsFragment
                (data as DesignDialog.ErrorControllerBuilder).apply {
                    messageRes = R.string.common_error_txt
                    retryAction = { DispatchLambda(17, target)() }
                }
            }
            6 -> {
                val works = data as List<*>
                // Only the first WorkInfo is checked. An empty list, or a first job that has
                // succeeded, failed or been cancelled, triggers the load; running or queued work
                // waits for a later emission.
                if (works.isEmpty() || (works.first() as WorkInfo).state.isFinished) {
                    val target = target as PrepareTestOrPracticeFragment
                    // The second argument is true when the screen is not a test, so practice mode
                    // and test mode load differently from the same meta id.
                    target.viewModel.loadQuestions(
                        target.metaIdArgument(),
                        !target.isTest(),
                        false
                    )
                }
            }
            7 -> {
                target as BookmarkGroupsFragment
                target.viewModel.loadGroups(false)
            }
            8 -> {
                val question = data as Question
                val dialog = ReportQuestionDialog()
                dialog.arguments = bundleOf("id" to question.id)
                dialog.show(
                    (target as BookmarkQuestionsPreviewFragment.SingleQuestionFragment).childFragmentManager,
                    "report_dialog"
                )
            }
            9 -> {
                val question = data as Question
                val analytics = AnalyticsProvider.getAnalytics()
                analytics.logEvent(
                    "pq_question_add_bookmark_dialog",
                    bundleOf("questionId" to question.id)
                )
                // The analytics event is logged before the dialog is shown, so it is recorded even
                // if showing fails later.
                val dialog = AddQuestionToBookmarkGroupDialog()
                dialog.arguments = bundleOf("id" to question.id)
                dialog.show((target as QuestionFragment).childFragmentManager, "addDialog")
            }
            10 -> {
                val state = data as UiState<*, *>
                if (q_2.E(state.status)) {
                    target as LiteTestFragment
                    // When time is up, open dialogs are dismissed first so the finished dialog is
                    // the only one on screen.
                    if (target.viewModel.timeUpLive.value == true) {
                        target.dismissDialogFragments()
                        TestFinishedDialog()
                            .show(target.childFragmentManager, "dialog2")
                    } else {
                        // currentIndex holds a menu resource id. It becomes the deluxe menu for
                        // premium users or when there is more than one group; otherwise its
                        // earlier value is kept.
                        if (AppConfig.isPremium() || target.viewModel.groups.size > 1) {
                            target.currentIndex = R.menu.menu_lite_test_deluxe
                        }
                        // The menu is cleared before inflating; inflating onto an existing menu
                        // would add duplicate items.
                        target.binding?.toolbar?.menu?.clear()
                        target.binding?.toolbar?.inflateMenu(target.currentIndex)
                        (target.binding?.root as? DrawerLayout)?.setDrawerLockMode(
                            DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                        )
                        // The question shown is the pager position saved in the session, so the
                        // test resumes where it was left.
                        target.showQuestion(target.viewModel.session.viewPagerPosition)
                    }
                }
            }
            11 -> {
                target as com.tellefen.android.pastyearquestion.ui.navigation.test.QuestionFragment
                val question = data as Question
                val owner = target.viewLifecycleOwner
                // The coroutine runs in the view's lifecycle scope, so it is cancelled when the
                // view is destroyed. The scope itself is passed on to removeNote.
                owner.lifecycleScope.launch { target.removeNote(question, this) }
            }
            12 -> {
                val time = data as Long
                target as TestFragment
                target.binding?.let { binding ->
                    val diff = target.viewModel.session.maxTime - time
                    binding.toolbar.title = diff.formatClock()
                }
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val receiver = target as I_2<String>
                receiver.i(data as String)
            }
            14 -> {
                val question = data as PastYearQuestion
                val bus = EventBus.getDefault()
                // indexOf compares by equals and returns -1 when the question is not in the list;
                // that value is posted as is.
                val questionIndex = (target as TestNavigationFragment)
                    .testViewModel
                    .questionList.indexOf(question)
                bus.post(
                    QuestionViewPagerEvent(questionIndex)
                )
            }
            15 -> {
                target as ChaptersFragment
                // The flag is stored before loadChapters runs, so the reload sees the new setting.
                target.viewModel.includeOutOfSyllabus.value = data as Boolean
                target.loadChapters()
            }
            16 -> {
                val position = data as Int
                target as PracticeFragment
                if ((target.viewModel.questions
                                .state.value).doneSuccessfully) {
                    // A null data list counts as zero questions.
                    val totalQuestions =
                        ((target.viewModel
                            .questions.state.value).data as List<*>?)?.size ?: 0
                    // The first button is enabled until the last position and the second from
                    // position 1 on. With 5 questions and position 4, first is disabled and second
                    // enabled; with zero questions, position 0 disables both.
                    target.binding?.first?.isEnabled = position < totalQuestions - 1
                    target.binding?.second?.isEnabled = position > 0
                    target.showCurrentQuestion()
                }
            }
            17 -> {
                target as PurchaseGiftCardsFragment
                (data as DesignDialog.ErrorControllerBuilder).apply {
                    messageRes = R.string.common_error_txt
                    retryAction = { GiftCardsFragmentAction(target, 0).invoke() }
                }
            }
            18 -> {
                target as BookChapterQuestionsListFragment
                val viewModel = target
                    .viewModel
                // Loading uses the view's lifecycle scope and the fragment's arguments, so the
                // arguments must be set, or requireArguments throws.
                viewModel.questions.launchLoad(
                    target.viewLifecycleOwner.lifecycleScope,
                    target.requireArguments()
                )
            }
            // The Float value is widened to Double before it is passed on.
            19 -> {
                (target as l0_2).n((data as Float).toDouble())
            }
            20 -> {
                target as TrackingChaptersFragment
                (data as DesignDialog.ErrorControllerBuilder).apply {
                    // The retry runs the tracking chapters provider of kind 1 on this fragment.
                    messageRes = R.string.common_error_txt
                    retryAction = { TrackingChaptersArgProvider(target, 1)() }
                }
            }
            21 -> {
                val userData = data as UserData?
                if (userData == null) {
                    target as HomeActivity
                    androidx.navigation.i.q(
                        target.navController,
                        "home",
                        a2_2.s(TestAnalysisChartLambda(13)),
                        4
                    )
                }
            }
            22 -> {
                val state = data as UiState<*, *>
                target as MainActivity
                // The state's data is checked for an AppUpdate, which decides between the blocking
                // dialogs, the required-update screen and going on to the home activity.
                if (q_2.E(state.status)) {
                    val appViewModel = state.data
                    if (appViewModel is MainActivity.AppViewModel.AppUpdate) {
                        // When both flags are set, maintenance wins, because it is tested first
                        // below.
                        if (appViewModel.isUnderMaintenance || appViewModel.isServerDown) {
                            val msg = appViewModel.message
                            if (appViewModel.isUnderMaintenance) {
                                // The existing dialog is dismissed before errorDialog is replaced,
                                // so the old dialog isn't left showing once its reference is gone.
                                target.dismissDialog()
                                target.errorDialog = MaterialAlertDialogBuilder(target)
                                    .setTitle("System under Maintenance")
                                    .setMessage(
                                        msg
                                            ?: "Our system on schedule maintenance! It will be done soon keep checking."
                                    )
                                    .setPositiveButton(
                                        "I understand",
                                        FinishActivityClickListener(target)
                                    )
                                    .setCancelable(false)
                                    .create()
                                target.showDialog()
                            } else {
                                target.dismissDialog()
                                target.errorDialog = MaterialAlertDialogBuilder(target)
                                    .setTitle("Problem on Server")
                                    .setMessage(
                                        msg
                                            ?: "We have some problem on our server! Our engineers are working on it, Hope it will be solved very soon, Please come back in another half an hour."
                                    )
                                    .setPositiveButton(
                                        "I understand",
                                        DialogActionListener(1, target)
                                    )
                                    .setCancelable(false)
                                    .create()
                                target.showDialog()
                            }
                        } else if (!target.isFinishing) {
                            val issueIntent = Intent(
                                target.applicationContext,
                                UpdateStatusActivity::class.java
                            )

                            val bundle = Bundle()
                            bundle.putBoolean("is_required", true)
                            issueIntent.putExtras(bundle)
                            target.startActivity(issueIntent)
                            target.finish()
                        }
                    } else {
                        // Home is started only when this activity is the task root. Otherwise it
                        // just finishes, which uncovers the activity beneath it in the task.
                        if (target.isTaskRoot) {
                            val intent = Intent(
                                target.applicationContext,
                                AppConfig.homeActivity.java
                            )
                            val oldDataIntent = target.intent
                            // The deep-link data and all extras are copied, so a link that opened
                            // this activity still reaches the home activity.
                            if (oldDataIntent?.data != null) {
                                intent.data = oldDataIntent.data
                            }
                            intent.putExtras(target.intent)
                            // Home starts a task of its own (the splash ends here), so Navigation
                            // puts the link's screen over Home rather than alone on an empty stack.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            target.startActivity(intent)
                        }
                        target.finish()
                    }
                } else if (q_2.A(state.status)) {
                    // A failed status gets one of two retry dialogs, picked by whether the device
                    // has a network connection at that moment.
                    if (NetworkChecker.isConnected()) {
                        target.showRetryDialog(
                            "Unknown Error Occurred!",
                            "You should retry in some time! We are working on this problem"
                        )
                    } else {
                        target.showRetryDialog(
                            "Check your Internet Connection!",
                            "We can't connect you to our server without proper internet connection!"
                        )
                    }
                }
            }
            23 -> {
                val userData = data as UserData?
                if (userData != null) {
                    // With a signed-in user, the dialog closes if a pass is active. Without a
                    // pass, it closes only when the dialog does not require one. A null user keeps
                    // it open.
                    if (AppConfig.hasActivePass()) {
                        (target as LoginRequiredDialog)
                            .dismissAllowingStateLoss()
                    } else if (!(target as LoginRequiredDialog).requiresPass) {
                        target.dismissAllowingStateLoss()
                    }
                }
            }
            24 -> {
                val userData = data as UserData?
                if (userData == null) {
                    target as PassRequiredDialog
                    // A signed-out user can't use a pass, so the pass dialog is dismissed;
                    // dismissAllowingStateLoss avoids an exception if the state is already saved.
                    target.dismissAllowingStateLoss()
                }
            }
            else -> {
                val intent = data as Intent
                target as EGMessagingService.Message
                val defaultLink = target.link
                // A null link leaves the intent's data unchanged.
                if (defaultLink != null) {
                    val link = NotificationHelper.replaceApplicationId(
                        defaultLink
                    )
                    // Any exception while parsing gives null, and then the intent keeps its
                    // existing data.
                    val uri = try {
                        Uri.parse(link)
                    } catch (e: Exception) {
                        null
                    }
                    if (uri != null) {
                        intent.data = uri
                    }
                }
                val http = target.httpLog
                // The http value is added as an extra only when present, after the same
                // application id rewrite as the link.
                if (http != null) {
                    intent.putExtra(
                        "eg_notification_http",
                        NotificationHelper.replaceApplicationId(http)
                    )
                }
            }
        }
    }
}

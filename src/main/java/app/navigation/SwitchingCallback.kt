/*
 * Turns one integer selector and one captured target into a single-argument callback, so one class
 * can stand in for many small lambdas across navigation, authentication, question, test and
 * subscription screens. Each call casts the incoming argument and the target to the types that
 * kind expects, then acts on the target's views, view model, fragment manager or navigation
 * controller. The branches fall into a few families: adjusting navigation options, reacting to
 * UiState emissions with loading dialogs, messages or navigation, configuring an
 * ErrorController.Builder button, handling text or switch input, and updating timers. The class
 * keeps no state of its own besides the two fields, and every call returns Unit.
 */
package app.navigation

import analytics.defaultAnalytics
import android.net.Uri
import android.text.Spanned
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.pullrefresh.q_2
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.o0_2
import composehelpers.h
import composehelpers.l
import composehelpers.s
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.i
import composehelpers.o
import composehelpers.q
import composehelpers.r
import androidx.viewpager2.widget.ViewPager2
import com.tellefen.android.auth.AuthCallback
import com.tellefen.android.auth.ui.navigation.loginSignup.NoOpClickListener
import com.tellefen.android.auth.ui.navigation.loginSignup.PhoneVerificationFragment
import com.tellefen.android.auth.ui.navigation.loginSignup.SignUpEmailFragment
import com.tellefen.android.auth.ui.navigation.loginSignup.VerifyEmailOTPFragment
import com.tellefen.android.auth.ui.navigation.profile.UserProfileChangeEmailFragment
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.extensions.appendQueryParameters
import com.tellefen.android.core.extensions.formatClock
import com.tellefen.android.core.extensions.formatCountdown
import com.tellefen.android.core.extensions.signalTimeUp
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.fragments.ProgressDialogFragment
import com.tellefen.android.design.views.ErrorController
import com.tellefen.android.metadata.ui.MetadataAction
import com.tellefen.android.pastyearquestion.ui.analysis.AnalysisPreviewFragment
import com.tellefen.android.pastyearquestion.ui.dialogs.AddQuestionToBookmarkGroupDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.DialogAction
import com.tellefen.android.pastyearquestion.ui.dialogs.PracticeResumeOrStartOverDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.PrepareStrictModeDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.ReportQuestionDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.TestFinishedDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.TestStrictModeViolatedDialog
import com.tellefen.android.pastyearquestion.ui.navigation.ChapterFragment
import com.tellefen.android.pastyearquestion.ui.navigation.NavigationAction
import com.tellefen.android.pastyearquestion.ui.navigation.PrepareTestOrPracticeFragment
import com.tellefen.android.pastyearquestion.ui.navigation.SubjectStatisticsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.SubjectsAndPapersFragment
import com.tellefen.android.pastyearquestion.ui.navigation.SubjectStatisticsActions
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkGroupsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkQuestionsPreviewFragment
import com.tellefen.android.pastyearquestion.ui.navigation.BookmarkOptionItem
import com.tellefen.android.pastyearquestion.ui.navigation.SpecialNotesOptionItem
import com.tellefen.android.pastyearquestion.ui.navigation.StatisticsOptionItem
import com.tellefen.android.pastyearquestion.ui.navigation.notes.MetaNotesFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis.QuizAnalysisFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.LiteTestFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.TestFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.MultipleSubjectsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisGroupFragment
import com.tellefen.android.practice.ui.navigation.PracticeFragment
import com.tellefen.android.subscription.ui.navigation.PurchaseGiftCardsFragment
import com.tellefen.android.subscription.ui.navigation.SubscriptionAction
import composehelpers.NavOptionsCalls as a2_2
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lazylist.addItem
import authmodels.CreateEmailValidateRequest as EmailVerificationRequest
import nav.applyDefaultOptions
import nav.findNavController
import app.question.Question
import serialization.toJson
import state.hasData
import state.isError
import state.isInProgress
import state.isLoading
import tabs.TabConfiguration

/**
 * Single-argument callback whose action is chosen by [kind]; [target] is the object that action works on.
 */
@Suppress("UNCHECKED_CAST")
class SwitchingCallback(@JvmField val kind: Int, @JvmField val target: Any?) : (Any?) -> Any? {
    /**
     * The casts are unchecked guesses about the pairing, so a kind constructed with the wrong
     * target type, or called with the wrong argument type, fails with ClassCastException rather
     * than being skipped. Any kind outside 0 to 28, negative values included, takes the final
     * branch.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val options = arg as NavOptionsBuilder
                // Defaults go in first so that the target's own block runs afterwards and can
                // override any of them.
                applyDefaultOptions(options)
                (target as (NavOptionsBuilder) -> Unit)(options)
            }
            1 -> {
                val resource = arg as UiState<*, *>
                val fragment = target as PhoneVerificationFragment
                // Only two outcomes are handled: when q_2.E holds for the status the screen
                // navigates to the login route, and when q_2.A holds a toast appears; any other
                // status does nothing.
                if (q_2.E(resource.status)) {
                    findNavController(fragment).navigate("auth-login")
                } else if (q_2.A(resource.status)) {
                    val context = fragment.requireContext()
                    // The string resource is the fallback when the error is null or its message is
                    // null; a non-null error of another type than ServiceException throws on this
                    // cast.
                    val message = (resource.error as ServiceException?)?.message
                        ?: fragment.getString(2131951853)
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                }
            }
            2 -> {
                val resource = arg as UiState<*, *>
                val fragment = target as SignUpEmailFragment
                // The dialog from an earlier emission is dismissed and its reference cleared
                // before the new status is examined, so the fragment never tracks more than one
                // loading dialog; the state-loss variant avoids an exception if state has already
                // been saved.
                fragment.loadingDialog?.dismissAllowingStateLoss()
                fragment.loadingDialog = null
                // A fresh dialog is shown only while q_2.D holds, and it replaces the one
                // dismissed above.
                if (q_2.D(resource.status)) {
                    val dialog = ProgressDialogFragment.newInstance(3, null)
                    dialog.show(fragment.childFragmentManager, "loading_dialog")
                    fragment.loadingDialog = dialog
                }
                val status = resource.status
                if (q_2.A(status)) {
                    val message = (resource.error as ServiceException?)?.message
                    // There is no fallback text in this branch, so a failure without a message
                    // shows nothing at all.
                    if (message != null) {
                        Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_LONG)
                            .setAction("Dismiss", NoOpClickListener())
                            .show()
                    }
                }
                if (q_2.E(status)) {
                    val navController = findNavController(fragment)
                    // The request is sent twice, as its email field and as JSON, so the next
                    // screen gets the whole request; a null request gives an empty email
                    // parameter.
                    val request = resource.data
                    val uri = Uri.parse("tellefen://auth/email-verification").buildUpon()
                        .appendQueryParameter("email", (request as EmailVerificationRequest?)?.email ?: "")
                        .appendQueryParameter("title", "Verify email address")
                        .appendQueryParameter("request", toJson(request))
                        .appendQueryParameter("action", "email_verification").build()
                    navController.o(uri, a2_2.s(NavOptionsCallback(6)))
                }
            }
            3 -> {
                val resource = arg as UiState<*, *>
                val fragment = target as VerifyEmailOTPFragment
                fragment.loadingDialog?.dismissAllowingStateLoss()
                // The button is disabled exactly while q_2.D holds and re-enabled on any other
                // status, which blocks repeated submissions during the request.
                fragment.verifyButton?.isEnabled = !q_2.D(resource.status)
                if (q_2.D(resource.status)) {
                    val dialog = ProgressDialogFragment.newInstance(3, null)
                    fragment.loadingDialog = dialog
                    dialog.show(fragment.childFragmentManager, "loading_dialog")
                }
                val status = resource.status
                if (q_2.E(status)) {
                    val navController = findNavController(fragment)
                    val builder = Uri.parse("tellefen://auth/verify-phone").buildUpon()
                    // Every argument of this fragment is copied into the URI as a query parameter,
                    // so the phone screen receives the same inputs; requireArguments throws if the
                    // fragment has no arguments.
                    appendQueryParameters(builder, fragment.requireArguments())
                    navController.o(builder.build(), a2_2.s(AuthCallback(3)))
                } else if (q_2.A(status)) {
                    val view = fragment.requireView()
                    val message = (resource.error as ServiceException?)?.message
                        ?: fragment.getString(2131951853)
                    Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
                }
            }
            4 -> {
                val text = arg as String
                (target as UserProfileChangeEmailFragment).viewModel.value.email = text.trim()
            }
            5 -> {
                val question = arg as Question
                // The same question id goes into the analytics event and, under the key id, into
                // the dialog's arguments.
                defaultAnalytics().logEvent("pq_question_add_bookmark_dialog", bundleOf("questionId" to question.id))
                val dialog = AddQuestionToBookmarkGroupDialog()
                dialog.arguments = bundleOf("id" to question.id)
                dialog.show((target as AnalysisPreviewFragment.QuestionFragment).childFragmentManager, "addDialog")
            }
            6 -> {
                val builder = arg as ErrorController.Builder
                // Kinds 6, 7, 9, 13, 17, 22, 23 and the final branch share this shape: the same
                // button text resource and an action object bound to the target; only the action's
                // type and number differ.
                builder.buttonTextRes = 2131951666
                builder.onButtonClick = DialogAction(target as AddQuestionToBookmarkGroupDialog, 0)
            }
            7 -> {
                val builder = arg as ErrorController.Builder
                builder.buttonTextRes = 2131951666
                builder.onButtonClick = MetadataAction(5, target as PracticeResumeOrStartOverDialog)
            }
            8 -> {
                val options = arg as NavOptionsBuilder
                applyDefaultOptions(options)
                val fragment = target as PrepareStrictModeDialog
                // Pop up to the route given in the arguments, or else to the current destination
                val route = fragment.arguments?.getString("pop_up")
                    ?: findNavController(fragment).h()?.s
                if (route != null) {
                    options.popUpTo(route, AuthCallback(12))
                }
            }
            9 -> {
                val builder = arg as ErrorController.Builder
                builder.buttonTextRes = 2131951666
                builder.onButtonClick = MetadataAction(6, target as ReportQuestionDialog)
            }
            10 -> {
                val elapsed = arg as Long
                val dialog = target as TestFinishedDialog
                dialog.binding?.let {
                    // Shows the time left as maxTime minus elapsed; for example maxTime 600000 and
                    // elapsed 150000 pass 450000 to formatCountdown. Nothing is updated while
                    // binding is null.
                    it.timerView.text = formatCountdown(dialog.testViewModel.session.maxTime - elapsed)
                }
            }
            11 -> {
                // Only true dismisses the dialog; false is ignored.
                if (arg as Boolean) {
                    (target as TestStrictModeViolatedDialog).dismissAllowingStateLoss()
                }
            }
            // The argument is ignored, so any emission triggers a reload.
            12 -> (target as ChapterFragment).reload()
            13 -> {
                val builder = arg as ErrorController.Builder
                builder.buttonTextRes = 2131951666
                builder.onButtonClick = NavigationAction(target as ChapterFragment.BucketsFragment, 1)
            }
            14 -> {
                val scope = arg as LazyListScope
                val fragment = target as ChapterFragment.MoreFragment
                // Three items are added in a fixed order, which is the order they appear in the
                // list, each wrapping an option item bound to the same fragment.
                addItem(scope, null, composableLambdaInstance(1265391914, true, BookmarkOptionItem(fragment)), 3)
                addItem(scope, null, composableLambdaInstance(-1296363551, true, SpecialNotesOptionItem(fragment)), 3)
                addItem(scope, null, composableLambdaInstance(-1600221086, true, StatisticsOptionItem(fragment)), 3)
            }
            15 -> {
                val enabled = arg as Boolean
                val fragment = target as PrepareTestOrPracticeFragment
                fragment.viewModel.includeOutOfSyllabus().value = enabled
                // Turning the include option off leaves the replace option untouched; only turning
                // it on clears it.
                if (enabled) {
                    // The two options exclude each other
                    fragment.viewModel.replaceOutOfSyllabus().value = false
                }
                // The reload runs on every toggle, whether on or off. The second argument asks for
                // the user's stats (practice only), as the screen's first load does.
                fragment.viewModel.loadQuestions(fragment.metaIdArgument(), !fragment.isTest(), true)
            }
            16 -> {
                val text = arg as String
                val state = target as o0_2
                // Empty input resets the value; otherwise the parsed number is capped at 1440
                if (text.length == 0) {
                    state.l(0L)
                } else {
                    val value = text.toLongOrNull()
                    if (value != null) {
                        state.l(Math.min(1440L, value))
                    }
                }
            }
            17 -> {
                val builder = arg as ErrorController.Builder
                builder.buttonTextRes = 2131951666
                builder.onButtonClick = SubjectStatisticsActions(target as SubjectStatisticsFragment, 1)
            }
            18 -> {
                val resource = arg as UiState<*, *>
                val fragment = target as SubjectsAndPapersFragment
                val errorControllerDelegate = fragment.errorControllerDelegate
                (errorControllerDelegate.value as ErrorController).hide()
                // Each view is reached through its own binding check, so nothing visual changes
                // while binding is null.
                fragment.binding?.let {
                    (it.progressIndicator as CircularProgressIndicator).visibility =
                        if (isLoading(resource)) View.VISIBLE else View.GONE
                }
                fragment.binding?.let {
                    (it.tabLayout as TabLayout).visibility = if (hasData(resource)) View.VISIBLE else View.GONE
                }
                if (hasData(resource)) {
                    // Two pages when the items are null or empty, three otherwise; for example
                    // items going from empty to one entry turn a 2-page adapter into a 3-page one
                    // and trigger the rebuild below, while a further emission with the same count
                    // keeps the current adapter and tabs.
                    val pageCount =
                        if ((resource.data as SubjectsAndPapersFragment.State.Data?)?.items.isNullOrEmpty()) 2 else 3
                    val currentAdapter = fragment.binding?.let { (it.viewPager as ViewPager2).adapter }
                    // Rebuild the pager only when its page count no longer matches the data
                    if (currentAdapter == null || currentAdapter.itemCount != pageCount) {
                        fragment.binding?.let {
                            (it.viewPager as ViewPager2).adapter =
                                SubjectsAndPapersFragment.PagerAdapter(fragment, pageCount)
                        }
                        fragment.binding?.let {
                            // The old mediator is detached before a new one is attached so the tab
                            // layout is not driven by two mediators; attach comes after the
                            // adapter is set because TabLayoutMediator requires an adapter when
                            // attaching.
                            fragment.tabMediator?.detach()
                            val configuration = TabConfiguration(13, fragment)
                            val mediator = TabLayoutMediator(
                                it.tabLayout as TabLayout,
                                it.viewPager as ViewPager2,
                                configuration
                            )
                            fragment.tabMediator = mediator
                            mediator.attach()
                        }
                    }
                }
                if (isError(resource)) {
                    ErrorController.show(errorControllerDelegate.value as ErrorController)
                }
            }
            // The argument is the text view and the target is the styled text written into it.
            19 -> (arg as AppCompatTextView).text = target as Spanned
            20 -> (target as BookmarkGroupsFragment).viewModel.load(true)
            21 -> (target as BookmarkQuestionsPreviewFragment).viewModel.load()
            22 -> {
                val builder = arg as ErrorController.Builder
                builder.buttonTextRes = 2131951666
                builder.onButtonClick = MetadataAction(16, target as MetaNotesFragment)
            }
            23 -> {
                val builder = arg as ErrorController.Builder
                builder.buttonTextRes = 2131951666
                builder.onButtonClick = MetadataAction(18, target as QuizAnalysisFragment)
            }
            24 -> {
                val elapsed = arg as Long?
                val fragment = target as LiteTestFragment
                fragment.binding?.let {
                    val duration = fragment.viewModel.session.maxTime
                    // elapsed must be non-null here, since !! throws on null; for example maxTime
                    // 300000 and elapsed 60000 give 240000 to formatClock.
                    it.toolbar.title = formatClock(duration - elapsed!!)
                }
            }
            25 -> {
                // A false value is ignored; each true value forces the title to zero, signals time
                // up, logs the event and shows another finish dialog, in that order.
                if (arg as Boolean) {
                    val fragment = target as TestFragment
                    fragment.binding?.toolbar?.title = "00:00"
                    signalTimeUp(fragment)
                    FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("pq_test_times_up", null)
                    TestFinishedDialog().show(fragment.childFragmentManager, "dialog2")
                }
            }
            26 -> {
                val resource = arg as UiState<*, *>
                val fragment = target as MultipleSubjectsFragment
                // The progress dialog is found by tag instead of being kept in a field, so this
                // lookup and the show below must keep using the same "pg" tag.
                val progressDialog = fragment.childFragmentManager.findFragmentByTag("pg")
                if (progressDialog != null) {
                    (progressDialog as DialogFragment).dismissAllowingStateLoss()
                }
                if (isInProgress(resource)) {
                    ProgressDialogFragment.newInstance(2, "Please wait! questions are getting ready")
                        .show(fragment.childFragmentManager, "pg")
                }
                // Data takes precedence over a failure status; the job runs in the view lifecycle
                // scope, so it is cancelled when the fragment's view is destroyed.
                if (hasData(resource)) {
                    fragment.viewLifecycleOwner.lifecycleScope.launch(
                        block = MultipleSubjectsFragment.ShowQuestionsJob(fragment, resource, null)
                            as suspend CoroutineScope.() -> Unit
                    )
                } else if (q_2.A(resource.status)) {
                    val context = fragment.requireContext()
                    val message = (resource.error as ServiceException?)?.message
                        ?: fragment.getString(2131951853)
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                }
            }
            27 -> {
                val resource = arg as UiState<*, *>
                val fragment = target as TestAnalysisGroupFragment
                if (q_2.E(resource.status)) {
                    // A null payload becomes an empty list, which gives a pager and tab row with
                    // no pages.
                    val groups = resource.data as List<*>? ?: emptyList<Any?>()
                    // A limit of 1 keeps one page on each side of the visible one created and
                    // attached.
                    fragment.binding?.let { it.viewpager.offscreenPageLimit = 1 }
                    fragment.binding?.let {
                        it.viewpager.adapter = TestAnalysisGroupFragment.GroupPagerAdapter(fragment, groups as List<TestAnalysisGroupFragment.GroupViewModel.FragmentData>)
                    }
                    fragment.binding?.let {
                        val configuration = TabConfiguration(15, groups)
                        TabLayoutMediator(it.tabs, it.viewpager, configuration).attach()
                    }
                } else if (q_2.A(resource.status)) {
                    findNavController(fragment).r()
                }
            }
            28 -> {
                val input = arg as String
                val fragment = target as PracticeFragment.QuestionFragment
                // Input is dropped while question is null; otherwise submission runs in a
                // coroutine tied to the view lifecycle.
                if (fragment.question != null) {
                    fragment.viewLifecycleOwner.lifecycleScope.launch(
                        block = PracticeFragment.QuestionFragment.SubmitJob(fragment, input, null)
                            as suspend CoroutineScope.() -> Unit
                    )
                }
            }
            else -> {
                // Reached by kind 29 and by every other value the branches above do not match.
                val builder = arg as ErrorController.Builder
                builder.buttonTextRes = 2131951666
                builder.onButtonClick = SubscriptionAction(target as PurchaseGiftCardsFragment, 1)
            }
        }
        // Whatever a branch computes is discarded, so callers get Unit from every kind.
        return Unit
    }
}

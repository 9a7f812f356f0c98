/*
 * Bundles thirteen unrelated UI callbacks into one Function1. The case chosen at construction
 * selects a branch in invoke, and both captured values and the single argument are cast to what
 * that branch expects, so a mismatched pairing fails at the first cast. Cases 0 to 11 handle the
 * forgot-password result, fill LazyListScope lists (navigation items, app groups, bookmarked
 * questions, quiz results, chapters, tests, reminders), update view-model state, show a note
 * dialog or set an error builder's retry action. Any other case fills a notification Intent. Every
 * branch works through side effects.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import android.content.Intent
import composehelpers.j
import composehelpers.i
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.pullrefresh.q_2
import androidx.compose.runtime.n0_2
import androidx.compose.runtime.q0_2
import androidx.navigation.fragment.findNavController
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import androidx.work.impl.z_2
import com.tellefen.android.auth.AuthSideEffectHandler as KeyProvider
import com.tellefen.android.auth.R
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.notification.EGMessagingService
import com.tellefen.android.core.notification.NotificationHelper
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.fragments.ProgressDialogFragment
import com.tellefen.android.design.navigation.NavigationAction
import com.tellefen.android.design.views.ErrorController
import com.tellefen.android.metadata.ui.DrawerContentLambda
import com.tellefen.android.metadata.ui.DrawerNavigationFragment
import com.tellefen.android.metadata.ui.IndexedItemLambda
import com.tellefen.android.metadata.ui.LazyContentTypeLambda
import com.tellefen.android.metadata.ui.LazyItemKeyLambda
import com.tellefen.android.metadata.ui.NavigationItemComposable
import com.tellefen.android.metadata.ui.NullContentType
import com.tellefen.android.metadata.ui.OurAppsFragment
import com.tellefen.android.metadata.ui.OurAppsItemContent
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.models.PersonalizedPaper
import com.tellefen.android.pastyearquestion.ui.dialogs.AddOrUpdateNoteDialog
import com.tellefen.android.pastyearquestion.ui.navigation.PrepareTestOrPracticeFragment
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkGroupsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkQuestionsPreviewFragment
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.QuestionItemContent
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizComposables
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizHomeFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterItemAccessor
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterLazyItem
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterViewModel
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.PapersFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.MultipleSubjectsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisChartLambda
import com.tellefen.android.tests.models.TestSeriesSection
import com.tellefen.android.tests.ui.navigation.ItemKeyLambda
import com.tellefen.android.tests.ui.navigation.ContentTypeLambda
import com.tellefen.android.tests.ui.navigation.ReturnNullLambda
import com.tellefen.android.tests.ui.navigation.SeriesItemContent
import com.tellefen.android.tests.ui.navigation.TestSeriesFragment
import com.tellefen.android.tools.ui.navigation.reminder.ItemContentTypeSelector
import com.tellefen.android.tools.ui.navigation.reminder.ItemKeySelector
import com.tellefen.android.tools.ui.navigation.reminder.NoContentTypeSelector
import com.tellefen.android.tools.ui.navigation.reminder.ReminderItemsRenderer
import com.tellefen.android.tools.ui.navigation.reminder.RemindersFragment
import com.tellefen.android.tools.reminder.Reminder
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizResultItem
import composehelpers.item
import composehelpers.items
import com.google.android.material.snackbar.Snackbar
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizNavLambda
import com.tellefen.android.design.navigation.NavigationActivity
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion
import pagingstate.pagingLoadStates

/**
 * Single-argument callback that runs one of several behaviours selected by [case],
 * using the two captured values [first] and [second].
 */
class LoginSignupLambda(
    val first: Any?, val case: Int,
    val second: Any?,
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        // The branch is fixed by case for the object's lifetime. A value outside 0 to 11 falls
        // through to the Intent branch rather than being rejected.
        when (case) {
            0 -> {
                val forgotPasswordState = p1 as UiState<String, *>
                val fragment = first as ForgotPasswordFragment
                // Any dialog from an earlier emission is dismissed first, so repeated states never
                // stack dialogs; a new one is created only when q_2.D holds again.
                fragment.progressDialog?.dismissAllowingStateLoss()
                // The button's enabled flag and the dialog's presence both hinge on the same q_2.D
                // check, so the button is disabled exactly while the dialog is shown.
                fragment.binding?.submitButton?.isEnabled = !q_2.D(forgotPasswordState.state)
                if (q_2.D(forgotPasswordState.state)) {
                    fragment.progressDialog = ProgressDialogFragment.ProgressDialogFactory.newInstance()
                    fragment.progressDialog?.show(
                        fragment.childFragmentManager, "loading_dialog"
                    )
                }

                val state = forgotPasswordState.state
                if (q_2.E(state)) {
                    Toast.makeText(fragment.requireContext(), "Successful", Toast.LENGTH_SHORT).show()
                    val action = Uri.parse("tellefen://auth/login").buildUpon()
                        .appendQueryParameter("email", second as String)
                        .build()
                    fragment.findNavController().navigate(action, androidx.navigation.navOptions { (nav.NavOptionsLambda(2)).invoke(this) })
                } else if (q_2.A(state)) {
                    val view = fragment.requireView()
                    (forgotPasswordState.error as ServiceException?).let {
                        Snackbar.make(
                            view, it?.message ?: fragment.getString(R.string.message_login_error)
                        , Snackbar.LENGTH_LONG).show()
                    }
                }
            }
            1 -> {
                val scope = p1 as LazyListScope
                // The !! makes a null list fail here during list building. The list is read once,
                // so count and item content come from the same snapshot.
                val categories = ((first as q0_2<*>).value as List<NavigationActivity.NavItem>?)!!
                scope.items(
                    categories.size, null,
                    LazyContentTypeLambda(NullContentType.nullFirst, categories),
                    NavigationItemComposable(categories)
                )
                // A single DrawerContentLambda item is appended after all category items.
                scope.item { DrawerContentLambda(second as DrawerNavigationFragment)(this) }
            }
            2 -> {
                val scope = p1 as LazyListScope
                val keyFunction = KeyProvider(9)
                val allApps = first as List<Pair<String, List<OurAppsFragment.App>>>
                // One item per app group. Key and content type are computed per index from the
                // same allApps list, with keys coming from KeyProvider(9).
                scope.items(
                    allApps.size,
                    LazyItemKeyLambda(keyFunction, allApps),
                    IndexedItemLambda(NullContentType.nullSecond, allApps),
                    { index: Int -> OurAppsItemContent(allApps[index], second as OurAppsFragment) }
                )
            }
            3 -> {
                // Flips the flag based on the current state, not on the passed value.
                val fragment = first as PrepareTestOrPracticeFragment
                val toggleState = second as q0_2<*>
                fragment.viewModel.toggleFlow.value = !(toggleState.value as Boolean)
            }
            4 -> {
                val scope = p1 as LazyListScope
                val questions = first as LazyPagingItems<BookmarkedQuestion>
                // Keys come from the paging items via KeyProvider(18), so each question keeps its
                // identity as pages load.
                scope.items(
                    questions.itemCount,
                    questions.itemKey(KeyProvider(18)),
                    itemContent = { index: Int -> QuestionItemContent(questions, second as BookmarkGroupsFragment.SingleGroupFragment)(this, index) }
                )
                // After the items, pagingLoadStates adds load-state content for the same paging
                // source; the builder supplies the empty-state title, message, action label, image
                // and z_2(21, questions) as the action.
                scope.pagingLoadStates(
                    questions,
                    ErrorController.Builder(
                        "No Questions Found",
                        "Add Question to the Group First",
                        R.string.action_add_questions,
                        "https://cdn.example/fly/@width/image/past_questions.png",
                        z_2(21, questions),
                    ),
                    QuizNavLambda(2),
                    QuizNavLambda(2),
                    false,
                )
            }
            5 -> {
                val dialog = AddOrUpdateNoteDialog()
                // The question is assigned before show so the dialog already has it when it is
                // created on the fragment's child manager.
                dialog.question = first as PastYearQuestion
                dialog.show(
                    (second as BookmarkQuestionsPreviewFragment.SingleQuestionFragment).childFragmentManager,
                    "add_note_dialog"
                )
            }
            6 -> {
                val scope = p1 as LazyListScope
                val quizzes = first as LazyPagingItems<Any>
                // The divider is added only when at least one result is loaded, so an empty list
                // shows only the load-state content.
                if (quizzes.itemCount > 0) {
                    scope.item(content = QuizComposables.dividerSlot)
                }
                scope.items(
                    quizzes.itemCount,
                    quizzes.itemKey(KeyProvider(19)),
                    itemContent = { index: Int -> QuizResultItem(quizzes[index]) }
                )
                scope.pagingLoadStates(
                    quizzes,
                    ErrorController.Builder(
                        "No Results Available",
                        "You have not attempted a single quiz yet!",
                        null,
                        "https://cdn.example/fly/@width/image/test.png",
                        null,
                    ),
                    QuizNavLambda(2),
                    QuizNavLambda(2),
                    false,
                )
            }
            7 -> {
                val isChecked = p1 as Boolean
                val fragment = first as PapersFragment
                val model = fragment.viewModel
                // The selection is copied from selectedPapers and a new set is written to
                // selectedPapersState instead of being mutated in place. Example: {A} checked with
                // B gives {A, B}; unchecking A then gives {B}. Re-adding or removing an absent
                // paper leaves the set unchanged.
                val currentPapers = fragment.viewModel.selectedPapers.toMutableSet()
                val paper = second as PersonalizedPaper.Paper

                if (isChecked) currentPapers.add(paper)
                else currentPapers.remove(paper)

                model.selectedPapersState.value = currentPapers
            }
            8 -> {
                val scope = p1 as LazyListScope
                // The q0_2 value must hold Long pairs; a null or other type fails at this cast.
                val chapters = (first as q0_2<*>).value as List<Pair<Long, Long>>
                // No key function is passed, and content type comes from ChapterItemAccessor. Each
                // row gets the whole list, the shared n0_2 and its index.
                scope.items(
                    chapters.size, null,
                    ChapterItemAccessor(chapters),
                    { index: Int -> ChapterLazyItem(chapters, second as n0_2, index) }
                )
            }
            9 -> {
                val builder = p1 as ErrorController.Builder
                // Only the retry label and action are set here; the rest of the builder is left as
                // the caller configured it.
                builder.actionText = R.string.action_retry
                builder.onAction = NavigationAction(
                    first as ChapterViewModel, 8, second as MultipleSubjectsFragment.ViewModel
                )
            }
            10 -> {
                val scope = p1 as LazyListScope
                val tests = (first as TestSeriesSection.TestSeriesGroup).tests
                val keyFunction = TestAnalysisChartLambda(8)
                // One item per test in the group, with keys from TestAnalysisChartLambda(8) and
                // content types from ReturnNullLambda.
                scope.items(
                    tests.size,
                    ItemKeyLambda(keyFunction, tests),
                    ContentTypeLambda(ReturnNullLambda, tests),
                    SeriesItemContent(tests, second as TestSeriesFragment)
                )
            }
            11 -> {
                val scope = p1 as LazyListScope
                val reminders = (first as q0_2<*>).value as List<Reminder>
                // The key function is cast unchecked, so a mismatch only surfaces when a key is
                // computed.
                val keyFunction = TestAnalysisChartLambda(11) as (Reminder) -> Any
                scope.items(
                    reminders.size,
                    ItemKeySelector(keyFunction, reminders),
                    ItemContentTypeSelector(NoContentTypeSelector, reminders),
                    { index: Int -> ReminderItemsRenderer(reminders, second as RemindersFragment)(this, index) }
                )
            }
            else -> {
                // The Intent's data is overwritten with the captured Uri.
                val intent = p1 as Intent
                intent.data = first as Uri

                (second as EGMessagingService.Message.Action).httpUrl?.let {
                    // The eg_notification_http extra is added only when the action has an httpUrl;
                    // otherwise the Intent carries no such extra.
                    intent.putExtra("eg_notification_http", NotificationHelper.httpExtra(it))
                }
            }
        }
        // Every branch ends here, so callers get Unit regardless of case.
        return Unit
    }
}

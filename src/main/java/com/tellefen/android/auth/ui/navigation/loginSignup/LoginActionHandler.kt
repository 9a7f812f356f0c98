/*
 * Packs many unrelated zero-argument callbacks into one class, where an integer kind picks the
 * action and three untyped slots (first, state, second) carry its inputs. invoke casts the slots
 * to what each branch needs and then acts: it checks login input, picks a sort order, submits a
 * question report, sets a timer, navigates by deep link, launches coroutines or opens payment
 * flows. The default branch returns a status message string. Slot contents must match the kind, or
 * the casts throw ClassCastException. The two constructors differ only in parameter order.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import android.content.Context
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import composehelpers.j
import composehelpers.i
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.n0_2
import androidx.compose.runtime.o0_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.MutableState
import androidx.navigation.fragment.findNavController
import app.store.Product as PlanOptions
import books.Book
import exam.content.BookSection
import com.tellefen.android.auth.AuthManager
import com.tellefen.android.metadata.ui.common.ChaptersFragment
import com.tellefen.android.pastyearquestion.models.QuestionWithVoteType
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession
import com.tellefen.android.pastyearquestion.ui.dialogs.ReportQuestionDialog
import com.tellefen.android.pastyearquestion.ui.navigation.PrepareTestOrPracticeFragment
import com.tellefen.android.pastyearquestion.ui.navigation.SubjectsAndPapersFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizHomeFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizNavOptions
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterSelection
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.SubjectLimits
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.AnalysisNavigationJob
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisFragment
import com.tellefen.android.subscription.ui.dialogs.ChoosePaymentMethodDialog
import com.tellefen.android.subscription.ui.dialogs.GiftCardPaymentDialog
import com.tellefen.android.subscription.ui.dialogs.PaymentStartJob
import com.tellefen.android.tests.models.TestInfo as MockTest
import com.tellefen.android.tests.models.TestSeriesInfo as TestProgress
import com.tellefen.android.theory.ui.books.BookChaptersFragment
import com.tellefen.android.tools.ui.navigation.tracking.TrackingChapterFragment
import com.tellefen.android.tools.ui.navigation.tracking.TrackingChapterJob
import com.google.android.play.core.install.InstallState
import common.FragmentAction
import routing.DeepLinks
import routing.NavOptionsSpec
import androidx.compose.runtime.b
import androidx.compose.runtime.l
import com.google.android.play.core.install.a
import com.google.android.play.core.install.e
import composehelpers.o
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.selectedCategory
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.questionCount

class LoginActionHandler : () -> Any? {
    /**
     * Kinds 0 to 11 have their own branches; every other value reaches the install-status branch,
     * which returns a String instead of Unit.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val state: Any?

    constructor(kind: Int, state: q0_2<*>, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.state = state
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Email comes from state and password from second, both read when invoked so the
                // latest entered text is used.
                val email = (state as q0_2<*>).value as String
                val password = (second as q0_2<*>).value as String
                val fragment = first as LoginFragment

                // Checks run in order and at most one toast is shown; login runs only when the
                // email check passes and the password is non-blank.
                if (!androidx.work.impl.D_2.C(email)) {
                    Toast.makeText(fragment.requireContext(), 2131951732, Toast.LENGTH_SHORT).show()
                } else if (password.trim().length == 0) {
                    Toast.makeText(fragment.requireContext(), 2131951728, Toast.LENGTH_SHORT).show()
                } else {
                    fragment.authViewModel.loginExecutor().execute(FragmentAction(fragment, email, password, 2))
                }
                return Unit
            }

            1 -> {
                val viewModel = (first as ChaptersFragment.SortDialog).viewModel
                val sort_state = ((state as q0_2<*>).value as Number).toInt()
                val option = second as Pair<*, *>
                // Selecting the active option again clears the sort order
                val sortOrder: Int =
                    if (sort_state == (option.first as Number).toInt()) -1 else (option.first as Number).toInt()
                // Example: state holds 2 and option.first is 2, so -1 is stored; if option.first
                // is 3, 3 is stored instead.
                viewModel.sortIndex.value = sortOrder
                return Unit
            }

            2 -> {
                val comment = (state as q0_2<*>).value as String
                // The question is force-unwrapped, so a null value in second throws
                // NullPointerException before submit runs.
                val qWithVoteType = (second as q0_2<*>).value as QuestionWithVoteType?
                (first as ReportQuestionDialog).submit(comment, qWithVoteType!!)
                return Unit
            }

            3 -> {
                val viewModel = (first as PrepareTestOrPracticeFragment).viewModel
                // The value from second is multiplied by 60000, so 30 becomes 1,800,000 for
                // maxTime.
                val time = (second as o0_2).b()
                // copy keeps every other option from the current session and marks the time as
                // manually updated.
                val options: PastYearQuestionSession = viewModel.currentOptions().copy(
                    maxTime = time * 60000,
                    isTimeManuallyUpdated = true
                )
                // New options are published before the state flag is reset to false.
                viewModel.options.value = options
                (state as q0_2<Any?>).value = false
                return Unit
            }

            4 -> {
                val navController = (first as SubjectsAndPapersFragment.MockTestsFragment).findNavController()
                val mockTest = state as MockTest
                // Uri.encode escapes characters such as spaces or slashes in the test id so it
                // stays one path segment.
                val builder = Uri.parse("tellefen://tests/" + Uri.encode(mockTest.id)).buildUpon()
                val progress = second as Map<*, *>?
                var resume = false
                // resume becomes true only when the map exists, has an entry for this id, and that
                // entry's canResume is true; a null map or a missing entry leaves false.
                if (progress != null) {
                    val testProgress = progress[mockTest.id] as TestProgress?
                    if (testProgress != null && testProgress.canResume) {
                        resume = true
                    }
                }
                val chapter_query = builder.appendQueryParameter("resume", resume.toString()).build()
                // The built Uri goes to the controller together with nav options configured by
                // NavOptionsSpec(22).
                navController.o(chapter_query, androidx.navigation.navOptions { (NavOptionsSpec(22)).invoke(this) })
                return Unit
            }

            5 -> {
                val quiz = (first as QuizHomeFragment).viewModel
                // Stores the chosen category, then resets the state flag to false.
                quiz.selectedCategory.value = second as String
                (state as q0_2<Any?>).value = false
                return Unit
            }

            6 -> {
                // The bound is the smaller of the subject limit and the chapter's question count;
                // the counter rises by 5 but never past it. Example: bound 12 with counter 10
                // gives 12, counter 4 gives 9.
                val min = Math.min(
                    SubjectLimits.maxQuestionCount(state as MutableState<*>),
                    (first as ChapterSelection).questionCount
                )
                val counter = second as o0_2
                counter.l(Math.min(min, counter.b() + 5))
                return Unit
            }

            7 -> {
                // The job runs in the scope held in first, using the controller from state and the
                // UI state from second.
                val job = AnalysisNavigationJob(
                    state as androidx.navigation.NavController,
                    second as TestAnalysisFragment.AnalysisUiState, null
                )
                (first as kotlinx.coroutines.CoroutineScope).launch(block = job)
                return Unit
            }

            8 -> {
                val dlg = first as ChoosePaymentMethodDialog
                // Nothing happens without planOptions; the payment job runs in the view lifecycle
                // scope, so it is cancelled when the dialog's view is destroyed.
                val planOptions = dlg.planOptions
                if (planOptions != null) {
                    val viewLifecycleOwner = dlg.viewLifecycleOwner
                    ((viewLifecycleOwner).lifecycleScope).launch(block = PaymentStartJob(dlg, planOptions, state as String, second as n0_2, null))
                }
                return Unit
            }

            9 -> {
                if (AuthManager.isLoggedIn()) {
                    val dialog = GiftCardPaymentDialog()
                    dialog.planOptions = state as PlanOptions
                    dialog.show(second as androidx.fragment.app.v_2, "choose_payment_method")
                } else {
                    val request = Uri.parse("tellefen://auth/login")
                    val navOptions = androidx.navigation.navOptions { (QuizNavOptions(14)).invoke(this) }
                    (first as androidx.navigation.NavController).o(request, navOptions)
                }
                return Unit
            }

            10 -> {
                val parser = (first as BookChaptersFragment).findNavController()
                val bookObj = state as Book
                val chapterIdObj = second as BookSection
                val bookId = bookObj.id
                val chapterId = chapterIdObj.id
                // Only the title is encoded; the ids go in unchanged. Example: title Physics Part
                // 1 becomes Physics%20Part%201 in the query.
                val chapterName = Uri.encode(bookObj.title)
                val url =
                    "tellefen://theory/books/chapter/questions/$bookId/$chapterId?title=$chapterName"
                DeepLinks.navigate(parser, url)
                return Unit
            }

            11 -> {
                // TrackingChapterJob gets the fragment from state and the value from second, and
                // runs in the scope held in first.
                val job = TrackingChapterJob(state as TrackingChapterFragment, second as n0_2, null)
                (first as kotlinx.coroutines.CoroutineScope).launch(block = job)
                return Unit
            }

            else -> {
                // Maps the in-app update install status to a user-facing message
                val state_as_int_or_null = (second as MutableState<*>).value as Int?
                val ctx = first as Context
                return when (state_as_int_or_null) {
                    2 -> {
                        val installState = state as q0_2<*>
                        // Status 2 formats a percentage as a() over e() times 100, converted to
                        // Double first so the ratio isn't truncated; 25 over 100 gives 25. A null
                        // install state throws here.
                        val downloaded = (installState.value as InstallState?)!!.a().toDouble()
                        val total = (installState.value as InstallState?)!!.e()
                        ctx.getString(2131951808, (downloaded / total * 100.0).toInt())
                    }

                    11 -> ctx.getString(2131952129)
                    3 -> ctx.getString(2131951864)
                    5 -> ctx.getString(2131951817)
                    1 -> ctx.getString(2131952108)
                    else -> ctx.getString(2131952128)
                }
            }
        }
    }

    /**
     * Same four values in a different order, with state accepted untyped.
     */
    constructor(first: Any?, state: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.state = state
        this.second = second
    }
}

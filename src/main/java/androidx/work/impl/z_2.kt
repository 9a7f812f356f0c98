/*
 * Bundles many small screen callbacks into one function object: the integer a selects a branch of
 * invoke, and b is the single captured value that branch casts to the type it expects. A branch
 * either acts and returns Unit, or returns the value it reads or builds, so callers get Any? and
 * must know which a they created. Pairing an a with a b of another type makes the cast throw
 * ClassCastException. Values 0 through 28 have their own branches, and every other a goes to the
 * last one.
 */
package androidx.work.impl

import android.app.job.JobScheduler
import android.net.Uri
import android.os.Build
import android.widget.Toast

import androidx.compose.runtime.mutableLongStateOf
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.paging.compose.LazyPagingItems
import androidx.preference.PreferenceManager

import com.tellefen.android.auth.ui.navigation.loginSignup.LoadDefaultInfoCoroutine
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginFragment
import com.tellefen.android.auth.ui.navigation.loginSignup.PhoneVerificationFragment
import com.tellefen.android.auth.ui.navigation.profile.UserProfileChangeEmailFragment
import com.tellefen.android.auth.ui.navigation.profile.UserProfileFragment
import com.tellefen.android.metadata.ui.ChooseExamFragment
import com.tellefen.android.metadata.ui.common.ChaptersFragment
import com.tellefen.android.metadata.ui.common.SubjectsFragment
import com.tellefen.android.pastyearquestion.database.PastYearQuestionDatabase
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.tellefen.android.pastyearquestion.ui.dialogs.AddQuestionToBookmarkGroupDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.ChapterPracticeStatisticsDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.CheckTestQuotaDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.NewBookmarkGroupDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.QuitTestDialog
import com.tellefen.android.pastyearquestion.ui.navigation.ChapterFragment
import com.tellefen.android.pastyearquestion.ui.navigation.SubjectsAndPapersFragment
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkGroupsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis.QuizAnalysisFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.QuestionFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.TestFragment
import com.tellefen.android.core.extensions.navigateUpOrFinish
import com.tellefen.android.core.services.notification.NotificationTopics
import com.tellefen.android.pastyearquestion.models.flatten
import com.tellefen.android.pastyearquestion.models.groupByStatus
import com.tellefen.android.pastyearquestion.models.groupsToMap
import com.tellefen.android.pastyearquestion.paging.BookmarkQuestionsRemoteSource
import com.tellefen.android.pastyearquestion.paging.PastYearQuestionTestRemoteSource

import config.ExamConfig
import nav.NavOptionsLambda
import app.navigation.navigateWithOptions
import preferences.PreferencesProvider
import authmodels.ChangeEmailRequest
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class z_2(val a: Int, val b: Any?) : () -> Any? {

    override fun invoke(): Any? {
        return when (a) {
            0 -> {
                // WorkManager's own reschedule: below SDK 23 only the database step runs; from 23
                // the app's system jobs are cancelled first, then the scheduled state is reset
                // and the eligible work scheduled again.
                (b as WorkManagerImpl).rescheduleEligibleWork()
                Unit
            }

            1 -> {
                val serverClientId = (b as LoginFragment).serverClientId.value
                // An empty id fails here with IllegalArgumentException, before the builder ever
                // sees it; a non-empty id yields the Google sign-in option object as this branch's
                // result.
                require(serverClientId.isNotEmpty()) { "serverClientId should not be empty" }
                GetSignInWithGoogleOption.Builder(serverClientId).build()
            }

            2 -> {
                val viewModel = (b as PhoneVerificationFragment).viewModel
                // The load runs in the view model's scope, so invoke returns Unit at once, and the
                // coroutine is cancelled if the view model is cleared before it finishes.
                viewModel.viewModelScope.launch {
                    // Retrying loads the default country again, as the screen's first load does.
                    LoadDefaultInfoCoroutine(viewModel)(this)
                }
                Unit
            }

            3 -> {
                (b as UserProfileChangeEmailFragment).viewModel.value.channelType.value =
                    ChangeEmailRequest.ChannelType.PHONE
                Unit
            }

            4 -> {
                (b as UserProfileFragment).findNavController()
                    .navigateWithOptions("auth-profile-update-dob", NavOptionsLambda(6))
                Unit
            }

            // Fragment throws IllegalStateException here if its view has not been created yet or
            // has already been destroyed.
            5 -> {
                (b as Fragment).viewLifecycleOwner
            }

            6 -> {
                val f = b as ChooseExamFragment
                val currentExam = f.viewModel.selectedExam.value
                // With no exam selected, the user sees a toast, and nothing is stored or
                // navigated.
                if (currentExam == null) {
                    Toast.makeText(f.requireContext(), "Please choose a exam", Toast.LENGTH_LONG)
                        .show()
                } else {
                    // The exam's country is stored as the currency. Each of the four values is set
                    // in ExamConfig in memory and then written under its own preference key with
                    // commit(), which writes synchronously on the calling thread.
                    val currency = currentExam.country
                    ExamConfig.currency = currency
                    val currencyEditor = ExamConfig.preferences().edit()
                    currencyEditor.putString("user.currency", currency)
                    currencyEditor.commit()
                    val examGroup = currentExam.examGroup
                    ExamConfig.examGroup = examGroup
                    val examGroupEditor = ExamConfig.preferences().edit()
                    examGroupEditor.putString("user.examGroup", examGroup)
                    examGroupEditor.commit()
                    val exam = currentExam.key
                    ExamConfig.exam = exam
                    val examEditor = ExamConfig.preferences().edit()
                    examEditor.putString("user.exam", exam)
                    examEditor.commit()
                    val examTitle = currentExam.title
                    ExamConfig.examTitle = examTitle
                    val examTitleEditor = ExamConfig.preferences().edit()
                    examTitleEditor.putString("user.examTitle", examTitle)
                    examTitleEditor.commit()
                    // Runs only after all four values are set and committed.
                    NotificationTopics.syncUserTopic()
                    // findNavController needs the fragment to be attached to a host, so navigation
                    // is skipped once the fragment has been removed; popping with inclusive true
                    // also removes the choose-exam destination itself.
                    if (f.isAdded) {
                        f.findNavController().popBackStack("metadata-choose-exam", true)
                    }
                }
                Unit
            }

            // The !! throws NullPointerException when the arguments carry no "id".
            7 -> {
                (b as ChaptersFragment).requireArgs().getString("id")!!
            }

            // Falls back to the configured exam group when there are no arguments or the key is
            // absent.
            8 -> {
                (b as SubjectsFragment).arguments?.getString("examGroup")
                    ?: ExamConfig.currentExamGroup()
            }

            9 -> {
                (b as AddQuestionToBookmarkGroupDialog).questionId
            }

            10 -> {
                val dialog = b as ChapterPracticeStatisticsDialog
                val viewModel = dialog.viewModel
                // The load runs in the view model's scope with the dialog's "id" argument; a
                // missing id throws before any load starts.
                viewModel.statistics.launchLoad(
                    viewModel.viewModelScope,
                    bundleOf("id" to dialog.requireArguments().getString("id")!!)
                )
                Unit
            }

            11 -> {
                (b as CheckTestQuotaDialog).viewModel
                    .load()
                Unit
            }

            12 -> {
                (b as NewBookmarkGroupDialog).requireParentFragment()
            }

            13 -> {
                val fragment = b as ChapterFragment.BucketsFragment
                // Loading is tied to the fragment's lifecycleScope rather than its view's, and
                // receives the whole arguments bundle.
                fragment.viewModel
                    .state.load(
                        fragment.lifecycleScope,
                        fragment.requireArguments()
                    )
                Unit
            }

            14 -> {
                val f = b as ChapterFragment.MoreFragment
                val navController = f.findNavController()
                val chapterId = f.requireArguments().getString("metaId")
                // Both placeholders are percent-encoded, so spaces or slashes in the values cannot
                // split the route; for example, an id of "ch 1" becomes "ch%201".
                val route = "past-question--pyq-notes/{id}/{title}".replace(
                    "{id}", Uri.encode(chapterId)
                )
                val chapter =
                    f.viewModel.resource.state.value.data
                // If the chapter data has not loaded yet, the title segment is an empty string.
                navController.navigate(
                    route.replace("{title}", Uri.encode(if (chapter != null) chapter.chapter.title else ""))
                )
                Unit
            }

            15 -> {
                val p = PreferenceManager.getDefaultSharedPreferences(
                    (b as com.tellefen.android.pastyearquestion.ui.navigation.ChaptersFragment).requireContext()
                )
                // The core-ktx edit block saves with apply() by default, so the reset to "default"
                // is written asynchronously.
                p.edit { putString("pyq_chapter_statistics_type", "default") }
                Unit
            }

            // Uses the passed exam, or the configured one when the argument is absent.
            16 -> {
                (b as SubjectsAndPapersFragment).arguments?.getString("exam")
                    ?: ExamConfig.currentExam()
            }

            17 -> {
                (b as SubjectsAndPapersFragment.MockTestsFragment).requireParentFragment()
            }

            18 -> {
                // A fresh dialog is built on each call and shown in the subjects fragment's child
                // fragment manager under a fixed tag, with the personalized flag and test uri as
                // its arguments.
                CheckTestQuotaDialog().apply {
                    arguments = bundleOf(
                        "isPersonalized" to true,
                        "uri" to "past-question-pesonalized-multiple-subject-test"
                    )
                }.show(
                    (b as com.tellefen.android.pastyearquestion.ui.navigation.SubjectsFragment).childFragmentManager,
                    "check_test_quota_dialog"
                )
                Unit
            }

            19 -> {
                (b as ArrayList<*>).size
            }

            20 -> {
                val group = b as BookmarkGroupsFragment.SingleGroupFragment.SingleGroupViewModel
                // The preference picks the data source: a remote paging source or the local
                // bookmark query. The two branches return different types, and a null groupId
                // throws in either one.
                if (PreferencesProvider.useRemoteSource()) {
                    BookmarkQuestionsRemoteSource(group.groupId!!)
                } else {
                    PastYearQuestionDatabase.getInstance().bookmarkDao.findByName(group.groupId!!)
                }
            }

            21 -> {
                (b as LazyPagingItems<*>).refresh()
                Unit
            }

            22 -> {
                // Each call creates a new flow whose starting value is session.state as read at
                // that moment.
                kotlinx.coroutines.flow.MutableStateFlow((b as QuizFragment.ViewModel).session.state)
            }

            23 -> {
                (b as Array<*>).size
            }

            24 -> {
                val f = b as QuizAnalysisFragment
                // If any step of the chain yields null, such as when no data has loaded yet, an
                // empty map is passed on; otherwise the questions are flattened and grouped by
                // status before the view model is updated and the preview is opened.
                val questions = f.viewModel.stateOutput.value.data?.questions?.flatten()
                    ?.groupByStatus()
                    ?.groupsToMap()
                    ?: mapOf()
                f.viewModel.updateQuestions(questions)
                f.findNavController()
                    .navigate("pyq/quiz/analysis/preview/{questionId}")
                Unit
            }

            25 -> {
                (b as QuestionFragment).requireParentFragment()
            }

            26 -> {
                // A null test or missing performance data gives 0. For example, a maxTime of
                // 150000 gives 2.
                val maxTime = (b as PastYearQuestionTest?)?.performance?.maxTime
                // Whole minutes, rounded down
                mutableLongStateOf(maxTime?.floorDiv(60000L) ?: 0L)
            }

            27 -> {
                val viewModel = b as TestFragment.TestViewModel
                androidx.lifecycle.J_2(viewModel.session.metaId)
            }

            28 -> {
                // Writing null with putString removes the "ls" key. The edit block applies the
                // change asynchronously before the dialog navigates up or finishes.
                PreferencesProvider.preferences("pq-mng-v1").edit {
                    putString("ls", null)
                }
                (b as QuitTestDialog).navigateUpOrFinish()
                Unit
            }

            else -> {
                // This branch handles every a outside 0 through 28 and expects b to be a String
                // id; as in case 20, the preference chooses between the remote source and the
                // local query.
                val qid = b as String
                if (PreferencesProvider.useRemoteSource()) {
                    PastYearQuestionTestRemoteSource(qid)
                } else {
                    PastYearQuestionDatabase.getInstance().chapterPracticeDao.findGroup(qid)
                }
            }
        }
    }
}

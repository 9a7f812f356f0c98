/*
 * Dispatches one zero-argument call to one of 30 actions, chosen by an integer code, and casts the
 * stored target to the type that action expects. Many actions navigate or start a load and return
 * Unit. Others return a value the caller must cast back: an argument string with a default, a
 * state or flow, a count, a view or a nav controller. A target of the wrong type fails with
 * ClassCastException at invoke time. Any code outside 0 to 28 falls through to the syllabus
 * loader.
 */
package com.tellefen.android.metadata.ui

import android.net.Uri
import androidx.compose.animation.core.MutableTransitionState as T_2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.x1_2
import androidx.core.os.bundleOf
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.paging.Pager
import androidx.paging.cachedIn
import com.tellefen.android.core.extensions.appendBundleAsQuery
import com.tellefen.android.core.extensions.openCustomTab
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.metadata.ui.common.SubjectsFragment
import com.tellefen.android.pastyearquestion.database.PastYearQuestionDatabase
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.tellefen.android.pastyearquestion.ui.dialogs.CheckTestQuotaDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.PracticeResumeOrStartOverDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.ReportQuestionDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.TestFinishedDialog
import com.tellefen.android.pastyearquestion.ui.navigation.ChapterFragment
import com.tellefen.android.pastyearquestion.ui.navigation.PapersFragment
import com.tellefen.android.pastyearquestion.ui.navigation.SubjectsAndPapersFragment
import com.tellefen.android.pastyearquestion.ui.navigation.SyncFragment
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkGroupsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.notes.MetaNotesFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis.QuizAnalysisFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.RetakeTestFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.TestNavigationFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChaptersFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.PrepareFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.MultipleSubjectsFragment
import com.tellefen.android.syllabus.ui.navigation.SyllabusListFragment
import config.ExamConfig
import kotlinx.coroutines.Dispatchers
import com.tellefen.android.pastyearquestion.ui.dialogs.viewModelLoadCoroutine
import kotlinx.coroutines.flow.asStateFlow
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.questionCount
import kotlinx.coroutines.launch
import app.navigation.NavigationHelpers
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.PapersFragment as ChapterPapersFragment
import com.tellefen.android.practice.ui.navigation.SubjectsFragment as PracticeSubjectsFragment

// Runs one of several screen actions; [kind] selects the action and [target] is the object it works on.
class NavigationActionLambda(val kind: Int, val target: Any?) :
    () -> Any? {

    override fun invoke(): Any? {
        // The when is an expression, so each branch's last value becomes the result. Branches end
        // in Unit so that Unit is returned instead of the last call's value.
        return when (kind) {
            0 -> (target as DrawerNavigationFragment).run {
                val context = requireContext()
                // Opens the same terms page as the drawer's terms entry. requireContext throws if
                // the fragment is detached.
                context.openCustomTab(Uri.parse("https://www.examprep.example/policy/terms"))
                Unit
            }

            // The Boolean result of navigateUp is dropped.
            1 -> {
                (target as NavController).navigateUp()
                Unit
            }

            // Returns the fragment's country argument. When there are no arguments or no country
            // key, the configured default country is returned instead.
            2 -> (target as SubjectsFragment).run {
                val country = arguments?.getString("country")
                country ?: ExamConfig.DefaultSettings.defaultCountry()
            }

            3 -> {
                // Sets the target to the opposite of the settled current state, so a transition
                // resting at true starts moving toward false.
                @Suppress("UNCHECKED_CAST") val currentState = target as T_2<Boolean>
                currentState.targetState = !(currentState.currentState as Boolean)
                Unit
            }

            4 -> (target as CheckTestQuotaDialog).run {
                // A personalized test navigates straight to the uri argument, which must be
                // present or the !! throws.
                if (requireArguments().getBoolean("isPersonalized", false)) {
                    val navController = findNavController()
                    val uri = requireArguments().getString("uri")!!
                    NavigationHelpers.navigateSimple(navController, uri)
                } else {
                    // Otherwise it builds the prepare deep link with the id as a path segment,
                    // copies the dialog's arguments into the query, and adds isTest=true last.
                    val navController = findNavController()
                    val builder =
                        Uri.parse("tellefen://past-questions/test-or-practice/prepare").buildUpon()
                            .appendPath(requireArguments().getString("id")!!)
                    builder.appendBundleAsQuery(requireArguments())
                    val uri = builder.appendQueryParameter("isTest", "true").build()
                    NavigationHelpers.navigateToUri(navController, uri)
                }
                // The dialog is dismissed only after navigating. Allowing state loss lets the
                // dismiss commit even after the host has saved its state.
                dismissAllowingStateLoss()
                Unit
            }

            5 -> (target as PracticeResumeOrStartOverDialog).let { dialog ->
                val value = dialog.viewModel
                val targetId = dialog.targetId
                // The load runs on the IO dispatcher inside the view model's scope, so clearing
                // the view model cancels it.
                value.viewModelScope.launch(Dispatchers.IO) {
                    value.viewModelLoadCoroutine(value, targetId)
                }
                Unit
            }

            6 -> (target as ReportQuestionDialog).let { dialog ->
                dialog.viewModel.types.load(dialog.viewModel.viewModelScope)
                Unit
            }

            // Returns the dialog's parent fragment. requireParentFragment throws if the dialog has
            // none.
            7 -> (target as TestFinishedDialog).requireParentFragment()
            // The focus request is posted so it runs after the frame's pending layout. The
            // null-safe binding reads make it do nothing once the view is gone.
            8 -> (target as ChapterFragment.AllQuestionsFragment).let { fragment ->
                fragment.binding?.frame?.post { fragment.binding?.frame?.requestFocusFromTouch() }
                Unit
            }

            9 -> (target as ChapterFragment.MoreFragment).let {
                val navController2 = it.findNavController()
                val metaId = Uri.encode(it.requireArguments().getString("metaId"))
                // Example: metaId "a b" and chapter title "Cells & Tissue" give
                // past-question-chapter/a%20b/bookmarked-questions?title=Cells%20%26%20Tissue.
                val route = "past-question-chapter/{id}/bookmarked-questions?title={title}"

                val id = route
                    .replace("{id}", metaId)

                val details =
                    (it.viewModel.resource.state.value as UiState<*, *>).data
                        as ChapterFragment.ChapterViewModel.ChapterUiState?
                val title =
                    Uri.encode(if (details != null) details.chapter.title else "")
                NavigationHelpers.navigateSimple(
                    navController2,
                    id.replace("{title}", title)
                )
                Unit
            }

            10 -> (target as PapersFragment).run {
                val country = arguments?.getString("country")
                country ?: ExamConfig.DefaultSettings.defaultCountry()
            }

            // Same pattern as kind 2, using the examGroup argument and the default exam group.
            11 -> (target as SubjectsAndPapersFragment).run {
                val examGroup = arguments?.getString("examGroup")
                examGroup ?: ExamConfig.DefaultSettings.defaultExamGroup()
            }

            12 -> {
                val viewModelAny = target as SyncFragment.SyncViewModel
                val database = viewModelAny.database

                // Returns what observeProgress gives without collecting it.
                database.practiceSessionDao.observeProgress()
            }

            13 -> {
                val fragment = target as SyncFragment
                val testGroups = fragment.viewModel.selectedGroups
                val onlineTests = fragment.viewModel.selectedTests

                // Sync is enqueued with the current selections before leaving. popUpTo home
                // inclusive removes the existing home entry and everything above it, so the back
                // stack ends with one fresh home.
                SyncFragment.SyncScheduler.enqueueSync(testGroups, onlineTests)
                fragment.findNavController()
                    .navigate("home") {
                        popUpTo("home") {
                            inclusive = true
                        }
                    }
                Unit
            }

            // Returns the tab layout. The binding must be set, so calling this after the view is
            // destroyed throws NullPointerException.
            14 -> (target as BookmarkGroupsFragment).binding!!.tabLayout
            15 -> {
                val source = target as BookmarkGroupsFragment.SingleGroupFragment.SingleGroupViewModel
                // The group's paged questions, cached in the view model's scope.
                source.questions
            }

            16 -> {
                val fragment = target as MetaNotesFragment
                val viewModel = fragment.viewModel
                // Missing arguments and a missing id both load with an empty id.
                viewModel.notes.load(
                    fragment.viewModel.viewModelScope,
                    bundleOf("id" to (fragment.arguments?.getString("id", "") ?: ""))
                )
                Unit
            }

            // Returns a read-only StateFlow over the same elapsed state.
            17 -> (target as QuizFragment.ViewModel).elapsedState.asStateFlow()
            // The id argument must be present or the !! throws.
            18 -> (target as QuizAnalysisFragment).let { fragment ->
                fragment.viewModel.loadQuiz(fragment.requireArguments().getString("id")!!)
                Unit
            }

            // A null test or null title gives an empty string, and longer titles keep only their
            // first 239 characters, so a 300-character title is cut to 239. Structural equality
            // means writing an equal string does not notify readers.
            19 -> (target as PastYearQuestionTest?).let { test ->
                mutableStateOf(
                    (test?.title ?: "")
                        .take(239),
                    androidx.compose.runtime.structuralEqualityPolicy()
                )
            }

            20 -> (target as RetakeTestFragment).let { fragment ->
                fragment.viewModel.testDetails.load(
                    fragment.viewModel.viewModelScope,
                    bundleOf("testId" to fragment.testId)
                )
                Unit
            }

            21 -> {
                (target as TestNavigationFragment).testViewModel.finishTest()
                Unit
            }

            22 -> {
                (target as ChaptersFragment).findNavController()
                    .navigate("past-question-personalized-subject-test-papers") {
                        // launchSingleTop avoids pushing a second copy when this route is already
                        // on top.
                        launchSingleTop = true
                    }
                Unit
            }

            23 -> {
                (target as ChapterPapersFragment).viewModel.getPapers()
                Unit
            }

            24 -> {
                // Sums the question counts of the selected topics as a Long, so counts of 12 and
                // 30 give 42, and an empty selection gives 0.
                var total = 0L
                for (chapter in (target as PrepareFragment).viewModel.selectedTopics) {
                    total += chapter.questionCount
                }
                total
            }

            25 -> {
                (target as MultipleSubjectsFragment.ViewModel).progress.value =
                    0
                Unit
            }

            // Unlike kind 25, this also clears the chosen subjects before resetting progress to 0.
            26 -> (target as MultipleSubjectsFragment).let {
                it.viewModel.selectedSubjects.clear()
                it.viewModel.progress.value = 0
                Unit
            }

            27 -> (target as PracticeSubjectsFragment).findNavController()

            // The target is a State holding the nav controller, and its value is read at call
            // time.
            28 -> {
                NavigationHelpers.navigateSimple(
                    (
                        (target as androidx.compose.runtime.State<*>).value as NavController)
                    ,
                    "subscription-gift-cards-redeem"
                )
                Unit
            }

            else -> (target as SyllabusListFragment).let { f ->
                val vm = f.viewModel
                // Every code not matched above lands here, so the target must be a
                // SyllabusListFragment. Its loader runs in the view model's scope.
                vm.loader.load(vm.viewModelScope)
                Unit
            }
        }
    }
}

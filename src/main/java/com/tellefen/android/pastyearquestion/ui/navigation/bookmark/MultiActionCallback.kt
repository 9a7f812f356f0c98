/*
 * Builds click handlers as plain lambdas for the bookmark, quiz analysis, test history and test
 * analysis screens. Each builder captures a fragment or scope plus state when it is called, and
 * does its work only when the returned function runs. Test deletion and marked-question navigation
 * are launched as coroutines in a scope. Bookmark removal first waits on a confirmation dialog
 * whose Yes button is a DispatchLambda built from the view lifecycle scope.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.compose.LazyPagingItems
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkGroupsFragment.SingleGroupFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis.QuizAnalysisFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.DeleteTestAction
import com.tellefen.android.pastyearquestion.ui.navigation.test.TestsHistoryFragment
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.navigateMarkedAction
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisFragment
import com.tellefen.android.tests.models.TestAnalysisSummary
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.navigateTo

// Closes the menu, then asks before removing the question from the group
fun MultiActionCallback(
    fragment: SingleGroupFragment,
    pagingItems: LazyPagingItems<*>,
    group: BookmarkedQuestion,
    dialogVisible: MutableState<Boolean>
) = fun() {
    // The menu is closed before the view check, so it closes even when no dialog follows.
    dialogVisible.value = false

    // requireContext throws if the fragment is not attached, and this happens before the view
    // check.
    val context = fragment.requireContext()
    // viewLifecycleOwner throws when the fragment has no view. Without a view the tap only closes
    // the menu.
    if (fragment.view != null) {
        val scope = fragment.viewLifecycleOwner.lifecycleScope
        MaterialAlertDialogBuilder(context)
            .setTitle("Warning")
            .setMessage("Do you want to delete this question from this group? It can't be undone.")
            .setPositiveButton(
                "Yes",
                DispatchLambda(
                    scope,
                    group,
                    pagingItems,
                    context
                )
            )
            .setNegativeButton(
                "Cancel",
                DismissDialogClickListener()
            ).create().show()
    }
}

fun QuizPreviewCallback(
    fragment: QuizAnalysisFragment,
    question: PastYearQuestion,
    groups: MutableState<List<PastYearQuestionGroup>>,
    selectedIndex: MutableIntState
) = fun() {
    // Replaces the view model's questions with a one-entry map of the selected group's title to
    // its questions. For example, groups [A, B] with selectedIndex 1 give {B.title: B.questions].
    // An index outside groups throws.
    fragment.viewModel.updateQuestions(
        groups.value[selectedIndex.intValue].let { mapOf(it.title to it.questions) }
    )
    // The questionId placeholder is filled in, so question id 42 gives
    // pyq/quiz/analysis/preview/42. Questions are set before navigating.
    fragment.findNavController().navigateTo(
        "pyq/quiz/analysis/preview/{questionId}".replace("{questionId}", question.questionId)
    )
}

fun DeleteTestCallback(
    fragment: TestsHistoryFragment,
    pagingItems: LazyPagingItems<*>,
    test: TestAnalysisSummary,
    dialogVisible: MutableState<Boolean>
) = fun() {
    dialogVisible.value = false

    val context = fragment.requireContext()
    // The deletion is tied to the view lifecycle, so it is cancelled if the view is destroyed. No
    // confirmation is asked, unlike bookmark removal.
    val scope = fragment.viewLifecycleOwner.lifecycleScope
    scope.launch {
        DeleteTestAction(test, pagingItems, context)
    }
}

fun NavigateMarkedCallback(
    scope: CoroutineScope,
    navigation: androidx.navigation.NavController,
    viewModel: TestAnalysisFragment.TestAnalysisViewModel,
    state: MutableState<List<PastYearQuestion>>
) = fun() {
    // navigateMarkedAction runs in the caller's scope and stops if that scope is cancelled.
    scope.launch {
        navigateMarkedAction(navigation, viewModel, state)
    }
}

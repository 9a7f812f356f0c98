package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.auth.ui.navigation.profile.ProfileComposeLambda
import com.tellefen.android.design.views.ErrorView

/** The quiz periods ("daily", "weekly") the home screen's dropdown lists. */
val QuizHomeFragment.QuizHomeViewModel.subjects: List<String>
    get() = categories

/** Picks the period the quiz list shows; the paging source reloads on the new filter. */
fun QuizHomeFragment.QuizHomeViewModel.setSubject(period: String) {
    periodFilter.value = period
}

/**
 * The quiz list page as the decompiled pager page calls it (changed flags, composer): the live and
 * upcoming quizzes under their titles, built by the quiz list builder (ProfileComposeLambda case 2,
 * the live state first, the upcoming state second); a failed load shows the error view, whose retry
 * reloads the lists.
 */
@Suppress("UNCHECKED_CAST")
fun QuizHomeFragment.QuizList(changed: Int, composer: androidx.compose.runtime.Composer) =
    composehelpers.ComposerCalls.run(composer) {
        val live = viewModel.contentState.collectAsState() as MutableState<*>
        val upcoming = viewModel.refreshState.collectAsState() as MutableState<*>
        if ((live.value as com.tellefen.android.core.ui.UiState<*, *>).isFailed) {
            ErrorView(modifier = Modifier.fillMaxSize(), onRetry = { viewModel.loadQuestionsLatestVersion() })
        } else {
            LazyColumn(
                Modifier.fillMaxSize(), contentPadding = PaddingValues(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp),
                content = ProfileComposeLambda(live, this, upcoming) as LazyListScope.() -> Unit,
            )
        }
    }

/** The paged quiz list page as the decompiled pager page calls it (changed flags, composer). */
fun QuizHomeFragment.PagedQuizList(changed: Int, composer: androidx.compose.runtime.Composer) =
    composehelpers.ComposerCalls.run(composer) { PagedQuizList() }

/** The prepare sheet's quiz state under the name the quiz load writes it. */
val PrepareQuizFragment.PrepareQuizViewModel.uiState
    get() = stateFlow

/** A quiz's details by its id (the same fetch as [PrepareQuizRepository.getQuiz] makes). */
internal suspend fun com.tellefen.android.pastyearquestion.PastQuestionService.QuestionFetcher.fetchPaperById(id: String) =
    quizById(id)

/** Surface whose content is a remembered composable lambda (the decompiled sticky header's tab row). */
@androidx.compose.runtime.Composable
internal fun Surface(elevation: androidx.compose.ui.unit.Dp, content: androidx.compose.runtime.internal.ComposableLambda) =
    androidx.compose.material.Surface(
        elevation = elevation,
        content = composehelpers.ComposerCalls.slot<@androidx.compose.runtime.Composable () -> Unit>(content),
    )

/** The period the quiz list shows ("daily" or "weekly"), as the schedule header reads it. */
val QuizHomeFragment.QuizHomeViewModel.schedule
    get() = periodFilter

/** The dropdown's dismiss action over a Boolean open state (StateActionLambda holds an untyped state). */
@Suppress("UNCHECKED_CAST")
fun StateActionLambda(state: androidx.compose.runtime.MutableState<Boolean>, kind: Int) =
    com.tellefen.android.auth.ui.navigation.loginSignup.StateActionLambda(
        state as androidx.compose.runtime.MutableState<Any?>, kind,
    )

/** TabRow whose divider and tabs are remembered composable lambdas (the decompiled sticky header). */
@androidx.compose.runtime.Composable
internal fun TabRow(
    selectedTabIndex: Int,
    divider: Any,
    tabs: androidx.compose.runtime.internal.ComposableLambda,
) = androidx.compose.material.TabRow(
    selectedTabIndex = selectedTabIndex,
    divider = composehelpers.ComposerCalls.slot<@androidx.compose.runtime.Composable () -> Unit>(divider),
    tabs = composehelpers.ComposerCalls.slot<@androidx.compose.runtime.Composable () -> Unit>(tabs),
)

/** Tab whose click action is a decompiled state setter (returning Unit as Any?) and whose icon is a composable lambda. */
@androidx.compose.runtime.Composable
internal fun Tab(selected: Boolean, onClick: () -> Any?, icon: Any) =
    androidx.compose.material.Tab(
        selected = selected,
        onClick = { onClick() },
        icon = composehelpers.ComposerCalls.slot<@androidx.compose.runtime.Composable () -> Unit>(icon),
    )

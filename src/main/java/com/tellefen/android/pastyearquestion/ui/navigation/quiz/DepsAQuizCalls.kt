package com.tellefen.android.pastyearquestion.ui.navigation.quiz

/** The quiz periods ("daily", "weekly") the home screen's dropdown lists. */
val QuizHomeFragment.QuizHomeViewModel.subjects: List<String>
    get() = categories

/** Picks the period the quiz list shows; the paging source reloads on the new filter. */
fun QuizHomeFragment.QuizHomeViewModel.setSubject(period: String) {
    periodFilter.value = period
}

/** The quiz list page as the decompiled pager page calls it (changed flags, composer). */
fun QuizHomeFragment.QuizList(changed: Int, composer: androidx.compose.runtime.Composer) =
    composehelpers.ComposerCalls.run(composer) { QuizList() }

/** The paged quiz list page as the decompiled pager page calls it (changed flags, composer). */
fun QuizHomeFragment.PagedQuizList(changed: Int, composer: androidx.compose.runtime.Composer) =
    composehelpers.ComposerCalls.run(composer) { PagedQuizList() }

/** The prepare sheet's quiz state under the name the quiz load writes it. */
val PrepareQuizFragment.PrepareQuizViewModel.uiState
    get() = stateFlow

/** A quiz's details by its id (the same fetch as [PrepareQuizRepository.getQuiz] makes). */
internal suspend fun com.tellefen.android.pastyearquestion.PastQuestionService.QuestionFetcher.fetchPaperById(id: String) =
    fetchTestResult(id)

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

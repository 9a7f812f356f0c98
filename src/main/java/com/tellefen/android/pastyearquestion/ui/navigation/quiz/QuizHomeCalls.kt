package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingSource
import kotlinx.coroutines.launch
import androidx.paging.PagingState
import com.tellefen.android.pastyearquestion.models.QuizSummary
import com.tellefen.android.pastyearquestion.models.UpcomingQuiz
import com.tellefen.android.pastyearquestion.paging.PYQQuizzesRemoteSource
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import java.util.Date

/** Reloads the quiz lists of the chosen period (RefreshPageContinuation). */
suspend fun QuizHomeFragment.QuizHomeViewModel.refreshPage() = coroutineScope {
    RefreshPageContinuation(this@refreshPage).invoke(this)
}

/**
 * The user's attempted quizzes, page by page (`GET user/quiz?token`). The server's list is one for
 * every period, so [periodFilter] ("daily", "weekly") only ties a new source to the period chosen.
 */
class QuizListPagingSource(private val periodFilter: StateFlow<String>) : PagingSource<String, QuizSummary>() {
    private val source = PYQQuizzesRemoteSource()

    override fun getRefreshKey(state: PagingState<String, QuizSummary>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, QuizSummary> =
        when (val result = source.load(params)) {
            is LoadResult.Page -> LoadResult.Page(
                result.data.filterIsInstance<QuizSummary>(),
                result.prevKey,
                result.nextKey
            )
            is LoadResult.Error -> LoadResult.Error(result.throwable)
            is LoadResult.Invalid -> LoadResult.Invalid()
        }
}

/** The quiz id, as the list screens name it. */
internal val UpcomingQuiz.id: String get() = quizId

/** The quiz's allowed time in minutes, shown under its title. */
internal val UpcomingQuiz.subtitle: Long get() = timeAllotted / 60_000

/** The day of an attempted quiz. */
internal val QuizSummary.date: Date? get() = time

/** The quiz's allowed time (ms), as the quiz screen names it. */
internal val UpcomingQuiz.totalTime: Long get() = timeAllotted

/** The question id, as the quiz pages name it. */
internal val com.tellefen.android.pastyearquestion.models.PastYearQuestion.id: String get() = questionId

/** Reloads the quiz lists of the chosen period in viewModelScope (the error dialog's retry). */
fun QuizHomeFragment.QuizHomeViewModel.loadQuestionsLatestVersion() {
    viewModelScope.launch { refreshPage() }
}

/** The period ("daily" or "weekly") whose quizzes are listed; the category chips write it. */
val QuizHomeFragment.QuizHomeViewModel.selectedCategory: kotlinx.coroutines.flow.MutableStateFlow<String>
    get() = periodFilter

/** The quiz screens' shared composable lambdas, under the name the quiz home's floating content reads them by. */
typealias QuizFabLambdas = QuizComposables

package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import com.tellefen.android.core.ServiceException
import com.tellefen.android.metadata.ui.common.LazyListContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import session.QuizAttempt

/*
 * The quiz screen's view model under the names its other screens call: loading and saving the
 * attempt run the quiz package's coroutines, the time and state flows are the view model's own.
 */

/** Fetches quiz [id], resumes or starts its stored attempt and publishes the quiz state. */
suspend fun QuizFragment.ViewModel.loadData(id: String) = LoadDataCoroutine(id, this)()

/** Writes the attempt (time, language, per-question state) to the quiz session database. */
suspend fun QuizFragment.ViewModel.saveSessionState() = SaveSessionStateCoroutine(this)()

/** The quiz state the load publishes to. */
internal val QuizFragment.ViewModel._uiState get() = elapsedState

/** The quiz state as the question pages read it. */
internal val QuizFragment.ViewModel.testTimeState get() = elapsedStateFlow

/** The elapsed time of the attempt (ms). */
internal val QuizFragment.ViewModel.elapsedTime: Flow<Long> get() = elapsedFlow

/** The attempt in progress. */
internal val QuizFragment.ViewModel.quiz: QuizAttempt get() = session

/**
 * Saves the attempt one last time, then sends it to the server; on success the analysis opens,
 * on failure a toast shows and [submitted] is set back to false.
 */
internal fun QuizFragment.SubmitQuizDialog.submitQuiz(
    submitted: MutableState<Boolean> = mutableStateOf(true)
) {
    val onComplete = LazyListContent(this, submitted)
    viewModel.saveStateToDisk(lock = true) {
        lifecycleScope.launch {
            SubmitQuizCoroutine(viewModel) { error: ServiceException? -> onComplete(error) }()
        }
    }
}

package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps [QuizFragment.SubmitQuizDialog] cancelable only while there is time left,
 * so the dialog can no longer be dismissed once the time is up.
 */
internal class TimerCancelableCoroutine(
    private val dialog: QuizFragment.SubmitQuizDialog,
    private val timeLeft: State<Long>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Time left of zero or less counts as time up; the dialog stays non-dismissible from then
        // on.
        dialog.isCancelable = timeLeft.value > 0L
    }

}

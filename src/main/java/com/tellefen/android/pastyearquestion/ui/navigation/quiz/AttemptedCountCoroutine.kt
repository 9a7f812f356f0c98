/*
 * Counts the questions marked attempted on Dispatchers.Default and writes the total into a Compose
 * int state; the outer block starts the count, and a nested block does the counting.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Counts the attempted questions off the main thread and stores the count in [attempted].
 */
internal class AttemptedCountCoroutine(
    private val dialog: QuizFragment.SubmitQuizDialog,
    private val attempted: MutableIntState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The assignment runs after withContext returns, back in the launching coroutine's
        // context.
        attempted.intValue = withContext(Dispatchers.Default, CountAttemptedCoroutine(dialog))
    }

    private class CountAttemptedCoroutine(
        private val dialog: QuizFragment.SubmitQuizDialog
    ) : suspend (CoroutineScope) -> Int {

        override suspend fun invoke(scope: CoroutineScope): Int =
            dialog.viewModel.questions.count { item -> item.isAttempted }

    }

}

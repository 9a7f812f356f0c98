/*
 * Wraps an elapsed-time flow: each collection subscribes to the source and re-emits every value as
 * the quiz duration minus that value.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps the elapsed quiz time emitted by [source] to the time that is left. */
internal class TimeLeftFlow(
    private val source: Flow<Long>,
    private val dialog: QuizFragment.SubmitQuizDialog
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        source.collect(TimeLeftFlowCollector(collector, dialog))
    }

    private class TimeLeftFlowCollector(
        private val collector: FlowCollector<Long>,
        private val dialog: QuizFragment.SubmitQuizDialog
    ) : FlowCollector<Long> {

        override suspend fun emit(value: Long) {
            // Duration 600 and elapsed 150 give 450; elapsed time past the duration gives a
            // negative value.
            val timeLeft = dialog.viewModel.quiz.duration - value
            collector.emit(timeLeft)
        }

    }

}

/*
 * Restores each question's saved answer state from a test analysis, then reorders every group's
 * questions by restored position. Runs on the default dispatcher and replaces each group's
 * question list in place.
 */
package com.tellefen.android.pastyearquestion.models

import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun List<PastYearQuestionGroup>.prepareFromTest(
    analysis: PastYearQuestionTest
) {
    withContext(Dispatchers.Default) {
        for (group in this@prepareFromTest) {
            for (question in group.questions) {
                // skip the questions that have no saved state in the analysis
                val state = analysis.userState.get(question.questionId)
                if (state != null) {
                    question.userState.isRight = state.isRight
                    question.userState.timeSpent = state.timeSpent
                    question.userState.position = state.position
                    question.userState.state = state.state
                    question.userState.input = state.input
                    // A fresh mutable copy, so later edits to the selection do not change the
                    // analysis entry.
                    question.userState.selectedIndex = state.selectedIndex.toMutableList()
                    question.userState.marks = state.marks
                    question.userState.negativeMarks = state.negativeMarks
                }
            }

            // update the questions in relevant group respective to their positions
            val newQuestions = ArrayList(group.questions)
            // Ascending by position, e.g. positions 2, 0, 1 become 0, 1, 2; the sort is stable, so
            // equal positions keep their current order.
            newQuestions.sortWith { p1, p2 ->
                p1.userState.position - p2.userState.position
            }
            group.questions = newQuestions
        }
    }
}

/*
 * Picks the correctly answered questions of the section at position, pairing each with its index
 * in that section, in section order.
 */
package com.tellefen.android.tests.ui.navigation

import app.question.Question
import com.tellefen.android.tests.models.TestAnalysisDetail
import com.tellefen.android.tests.models.TestQuestion

class CorrectAnswersCollector(
    private val analysis: TestAnalysisDetail,
    private val position: Int,
) {
    operator fun invoke(): List<Pair<OriginalQuestionPosition, Question>> {
        val result = mutableListOf<Pair<OriginalQuestionPosition, Question>>()
        analysis.test.sections[position].questions.forEachIndexed { index, question ->
            val state = analysis.state[question.questionId] ?: TestQuestion.UserState()
            if (state.isAnswered && state.isRight) {
                result.add(Pair(index, question))
            }
        }
        return result
    }
}

/*
 * Picks the answered but incorrect questions of the section at position, pairing each with its
 * index in that section, in section order.
 */
package com.tellefen.android.tests.ui.navigation

import app.question.Question
import com.tellefen.android.tests.models.TestAnalysisDetail
import com.tellefen.android.tests.models.TestQuestion

class WrongAnswersCollector(
    private val analysis: TestAnalysisDetail,
    private val position: Int,
) {
    operator fun invoke(): List<Pair<OriginalQuestionPosition, Question>> {
        val result = mutableListOf<Pair<OriginalQuestionPosition, Question>>()
        analysis.test.sections[position].questions.forEachIndexed { index, question ->
            val state = analysis.state[question.questionId] ?: TestQuestion.UserState()
            // Requiring isAnswered keeps skipped questions out of this list, so they are picked up
            // by the unanswered collector instead.
            if (state.isAnswered && !state.isRight) {
                result.add(Pair(index, question))
            }
        }
        return result
    }
}

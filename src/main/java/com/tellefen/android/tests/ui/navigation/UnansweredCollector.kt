/*
 * Picks the questions of the section at position that have no answer, keeping section order and
 * pairing each with its index in that section.
 */
package com.tellefen.android.tests.ui.navigation

import app.question.Question
import com.tellefen.android.tests.models.TestAnalysisDetail
import com.tellefen.android.tests.models.TestQuestion

class UnansweredCollector(
    private val analysis: TestAnalysisDetail,
    private val position: Int,
) {
    operator fun invoke(): List<Pair<OriginalQuestionPosition, Question>> {
        val result = mutableListOf<Pair<OriginalQuestionPosition, Question>>()
        analysis.test.sections[position].questions.forEachIndexed { index, question ->
            val state = analysis.state[question.questionId] ?: TestQuestion.UserState()
            if (!state.isAnswered) {
                result.add(Pair(index, question))
            }
        }
        return result
    }
}

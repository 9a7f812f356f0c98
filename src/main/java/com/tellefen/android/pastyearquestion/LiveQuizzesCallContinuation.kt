/*
 * Holds quiz filters and, when invoked, lists the quizzes whose status is fixed to live through
 * the shared EGPastQuestion.api client.
 */
package com.tellefen.android.pastyearquestion

import com.tellefen.android.pastyearquestion.models.UpcomingQuiz
import responses.ListResponse

internal class LiveQuizzesCallContinuation(
    private val type: String,
    private val country: String,
    private val examGroup: String,
    private val exam: String
) {
    suspend operator fun invoke(): ListResponse<UpcomingQuiz> {
        // type goes by position into the path, and the other filters go by name as query values.
        return EGPastQuestion.api.getQuizzesByStatus(
            type,
            "live",
            country = country,
            examGroup = examGroup,
            exam = exam
        )
    }
}

/*
 * Stores a quiz id, and invoking fetches that quiz's detail through EGPastQuestion.api, returning
 * the wrapper without checking its code.
 */
package com.tellefen.android.pastyearquestion

import com.tellefen.android.pastyearquestion.models.UpcomingQuizDetail
import responses.DataResponse

internal class QuizByIdCallContinuation(
    private val id: String
) {
    suspend operator fun invoke(): DataResponse<UpcomingQuizDetail> {
        return EGPastQuestion.api.getQuizById(id)
    }
}

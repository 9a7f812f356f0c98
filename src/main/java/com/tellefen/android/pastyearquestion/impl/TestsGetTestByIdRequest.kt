package com.tellefen.android.pastyearquestion.impl

import com.tellefen.android.pastyearquestion.PastQuestionModule
import responses.ApiResponse

/**
 * Passes the id through unchanged; the declared result may be null.
 */
suspend fun getTestById(id: String): ApiResponse? {
    val service = PastQuestionModule.service
    return service.getTestById(id)
}

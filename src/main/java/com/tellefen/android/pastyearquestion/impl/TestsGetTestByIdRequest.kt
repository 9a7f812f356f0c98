/*
 * Fetches a single past-year test by its id through the shared API and returns the data response
 * as received.
 */
package com.tellefen.android.pastyearquestion.impl

import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import responses.DataResponse

suspend fun getTestById(id: String): DataResponse<PastYearQuestionTest> {
    val service = PastQuestionService.instance.api
    return service.getTestById(id)
}

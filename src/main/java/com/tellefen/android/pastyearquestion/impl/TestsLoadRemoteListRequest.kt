/*
 * Loads remote tests of one type as a paged response, turning a null token into an empty string
 * before the API call.
 */
package com.tellefen.android.pastyearquestion.impl

import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import responses.PagedResponse

suspend fun loadRemoteTestList(type: String, token: String?): PagedResponse<PastYearQuestionTest> {
    val service = PastQuestionService.instance.api
    return service.getTestsByType(type, token ?: "")
}

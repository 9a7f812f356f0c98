/*
 * Builds the same chapters request as the first version and sends it to the V2 endpoint of the
 * shared PastQuestionService API, which returns a data response.
 */
package com.tellefen.android.pastyearquestion.impl

import com.tellefen.android.pastyearquestion.models.PersonalizedChaptersV2Response
import responses.DataResponse
import com.tellefen.android.pastyearquestion.PastQuestionService
import app.request.SubjectPersonalizedTestChaptersRequest

suspend fun getChaptersV2Coroutine(
    country: String,
    examGroup: String,
    exam: String,
    subject: String,
    includeOutOfSyllabus: Boolean,
): DataResponse<PersonalizedChaptersV2Response> {
    val api = PastQuestionService.instance.api
    val requestBody = SubjectPersonalizedTestChaptersRequest(
        country,
        examGroup,
        exam,
        subject
    )
    // includeOutOfSyllabus goes to the API call separately and is not part of the request body.
    return api.getPersonalizedChaptersV2(requestBody, includeOutOfSyllabus)
}

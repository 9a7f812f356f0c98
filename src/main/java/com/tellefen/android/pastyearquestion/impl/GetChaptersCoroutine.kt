/*
 * Builds a chapters request from the country, exam group, exam and subject, then sends it through
 * the shared PastQuestionService API and returns its list response.
 */
package com.tellefen.android.pastyearquestion.impl

import com.tellefen.android.pastyearquestion.models.PersonalizedChapter
import responses.ListResponse
import com.tellefen.android.pastyearquestion.PastQuestionService
import app.request.SubjectPersonalizedTestChaptersRequest

suspend fun getChaptersCoroutine(
    country: String,
    examGroup: String,
    exam: String,
    subject: String,
    includeOutOfSyllabus: Boolean,
): ListResponse<PersonalizedChapter> {
    val api = PastQuestionService.instance.api
    val requestBody = SubjectPersonalizedTestChaptersRequest(
        country,
        examGroup,
        exam,
        subject
    )
    // includeOutOfSyllabus is passed to the API call as a separate argument, not inside the
    // request body.
    return api.getPersonalizedChapters(requestBody, includeOutOfSyllabus)
}

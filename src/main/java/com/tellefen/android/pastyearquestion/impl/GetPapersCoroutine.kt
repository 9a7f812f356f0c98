/*
 * Turns the chosen chapters into a papers request and fetches the matching papers through the
 * shared PastQuestionService API.
 */
package com.tellefen.android.pastyearquestion.impl

import com.tellefen.android.pastyearquestion.models.PersonalizedPaper
import responses.ListResponse
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.models.PersonalizedChapter
import app.request.SubjectPersonalizedTestPapersRequest

suspend fun getPapersCoroutine(
    list: List<PersonalizedChapter.Chapter>,
    includeOutOfSyllabus: Boolean,
): ListResponse<PersonalizedPaper> {
    val api = PastQuestionService.instance.api

    // Each chapter is reduced to its country, exam group, exam, subject and key. An empty list
    // gives a request with no chapters.
    val chapters = list.map {
        SubjectPersonalizedTestPapersRequest.Chapter(it.country, it.examGroup, it.exam, it.subject, it.key)
    }
    val requestBody = SubjectPersonalizedTestPapersRequest(
        chapters
    )
    return api.getPersonalizedPapers(requestBody, includeOutOfSyllabus)
}

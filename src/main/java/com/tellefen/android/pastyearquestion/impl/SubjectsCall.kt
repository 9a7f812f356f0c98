/*
 * Requests the personalized subject list for one country, exam group and exam, wrapping the three
 * strings unchanged into the request body.
 */
package com.tellefen.android.pastyearquestion.impl

import app.request.SubjectPersonalizedTestSubjectsRequest
import com.tellefen.android.pastyearquestion.PastQuestionService

internal suspend fun subjectsCall(
    country: String,
    examGroup: String,
    exam: String
) = PastQuestionService.instance.api.getPersonalizedSubjects(
    SubjectPersonalizedTestSubjectsRequest(
        country = country,
        examGroup = examGroup,
        exam = exam
    )
)

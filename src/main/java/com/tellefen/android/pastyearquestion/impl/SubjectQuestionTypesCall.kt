/*
 * Builds a personalized question-types request from the chosen chapters and papers and sends it
 * through the shared PastQuestionService API client, returning whatever that suspend call returns.
 */
package com.tellefen.android.pastyearquestion.impl

import app.request.SubjectPersonalizedTestPapersRequest
import app.request.SubjectPersonalizedTestQuestionTypesRequest
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.models.PersonalizedChapter
import com.tellefen.android.pastyearquestion.models.PersonalizedPaper

/**
 * Each chapter and paper maps one-to-one, so empty lists give empty request arrays;
 * includeOutOfSyllabus goes as a separate argument beside the body.
 */
internal suspend fun subjectQuestionTypesCall(
    chapters: List<PersonalizedChapter.Chapter>,
    papers: List<PersonalizedPaper.Paper>,
    includeOutOfSyllabus: Boolean
) = PastQuestionService.instance.api
    .getPersonalizedQuestionTypes(
        SubjectPersonalizedTestQuestionTypesRequest(
            chapters = chapters.map {
                // The chapter's key is sent as the chapter field; the location fields copy across
                // unchanged.
                SubjectPersonalizedTestPapersRequest.Chapter(
                    country = it.country,
                    examGroup = it.examGroup,
                    exam = it.exam,
                    subject = it.subject,
                    chapter = it.key
                )
            },
            papers = papers.map {
                // The paper id is sent as paperId, and no subject is included.
                SubjectPersonalizedTestQuestionTypesRequest.Paper(
                    country = it.country,
                    examGroup = it.examGroup,
                    exam = it.exam,
                    paperId = it.id
                )
            },
        ),
        includeOutOfSyllabus
    )

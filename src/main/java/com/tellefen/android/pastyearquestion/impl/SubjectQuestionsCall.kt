/*
 * Fetches one page of personalized questions: chapters, papers and question types become a
 * SubjectPersonalizedTestQuestionsRequest sent through the shared PastQuestionService API client.
 * It reuses the chapter and paper request shapes of the question-types call, so changing them
 * affects both requests.
 */
package com.tellefen.android.pastyearquestion.impl

import app.request.SubjectPersonalizedTestPapersRequest
import app.request.SubjectPersonalizedTestQuestionTypesRequest
import app.request.SubjectPersonalizedTestQuestionsRequest
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.models.PersonalizedChapter
import com.tellefen.android.pastyearquestion.models.PersonalizedPaper
import com.tellefen.android.pastyearquestion.models.PersonalizedQuestionType

/**
 * Question types are reduced to their ids; groupBy and page pass through unchanged, and
 * includeOutOfSyllabus goes as a separate argument beside the body.
 */
internal suspend fun subjectQuestionsCall(
    chapters: List<PersonalizedChapter.Chapter>,
    papers: List<PersonalizedPaper.Paper>,
    questionTypes: List<PersonalizedQuestionType>,
    groupBy: String,
    page: SubjectPersonalizedTestQuestionsRequest.Page,
    includeOutOfSyllabus: Boolean
) = PastQuestionService.instance.api
    .getPersonalizedQuestions(
        SubjectPersonalizedTestQuestionsRequest(
            chapters = chapters.map {
                // Same mapping as subjectQuestionTypesCall, with the chapter key sent as chapter.
                SubjectPersonalizedTestPapersRequest.Chapter(
                    country = it.country,
                    examGroup = it.examGroup,
                    exam = it.exam,
                    subject = it.subject,
                    chapter = it.key
                )
            },
            papers = papers.map {
                // The paper id becomes paperId, matching the question-types request shape.
                SubjectPersonalizedTestQuestionTypesRequest.Paper(
                    country = it.country,
                    examGroup = it.examGroup,
                    exam = it.exam,
                    paperId = it.id
                )
            },
            questionTypes = questionTypes.map { it.id },
            groupBy = groupBy,
            page = page
        ),
        includeOutOfSyllabus
    )

package com.tellefen.android.pastyearquestion

import api.ApiClient
import com.tellefen.android.core.ServiceException
import com.tellefen.android.pastyearquestion.impl.getChaptersCoroutine
import com.tellefen.android.pastyearquestion.impl.getPapersCoroutine
import com.tellefen.android.pastyearquestion.impl.subjectQuestionTypesCall
import com.tellefen.android.pastyearquestion.models.PersonalizedChapter
import com.tellefen.android.pastyearquestion.models.PersonalizedPaper
import com.tellefen.android.pastyearquestion.models.PersonalizedQuestionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import responses.ApiResponse
import retrofit2.HttpException

/** The PYQ module's services as the personalised-test screens reach them. */
object PastYearQuestionModule {
    val repository = PersonalizedTestRepository
}

/**
 * The steps of a personalised single-subject test (`tests/personalize/subject/...`): the subject's
 * chapters, then the papers of the chosen chapters, then the question types of both choices. Every
 * failure reaches the caller as a ServiceException (the server's own error when it sent one).
 */
object PersonalizedTestRepository {
    suspend fun fetchQuestions(
        country: String, examGroup: String, exam: String, subject: String, includeOutOfSyllabus: Boolean
    ): List<PersonalizedChapter> = call {
        getChaptersCoroutine(country, examGroup, exam, subject, includeOutOfSyllabus).checked().results.orEmpty()
    }

    suspend fun fetchQuestionsByIds(
        chapters: List<PersonalizedChapter.Chapter>, includeOutOfSyllabus: Boolean
    ): List<PersonalizedPaper> = call {
        getPapersCoroutine(chapters, includeOutOfSyllabus).checked().results.orEmpty()
    }

    suspend fun fetchFilteredQuestions(
        chapters: List<PersonalizedChapter.Chapter>, papers: List<PersonalizedPaper.Paper>, includeOutOfSyllabus: Boolean
    ): List<PersonalizedQuestionType> = call {
        subjectQuestionTypesCall(chapters, papers, includeOutOfSyllabus).checked().results.orEmpty()
    }

    /** Only status 0 is success; any other status throws the response's error. */
    private fun <T : ApiResponse> T.checked(): T = if (statusCode == 0) this else throw toException()

    private suspend fun <T> call(block: suspend () -> T): T = try {
        withContext(Dispatchers.IO) { block() }
    } catch (e: ServiceException) {
        throw e
    } catch (e: HttpException) {
        throw runCatching {
            ApiClient.gson.fromJson(e.response()?.errorBody()?.string(), ApiResponse::class.java)?.toException()
        }.getOrNull() ?: ServiceException.createUnknownError().apply { setCause(e) }
    } catch (e: Exception) {
        throw ServiceException.createUnknownError().apply { setCause(e) }
    }
}

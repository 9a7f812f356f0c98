/*
 * Fetches personalized past-year question data: chapters, papers, question types, question groups
 * and answer details. Each fetch runs its request on the IO dispatcher and turns any thrown error
 * into a ServiceException via toServiceException. It then returns results or data when statusCode
 * is 0, and throws the response's own exception otherwise. toServiceException is given each call's
 * full generic response type, so an HTTP error body parses into the same shape as a normal
 * response.
 */
package com.tellefen.android.pastyearquestion.impl

import api.ApiClient
import app.request.SubjectPersonalizedTestQuestionsRequest
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup
import com.tellefen.android.pastyearquestion.models.PersonalizedChapter
import com.tellefen.android.pastyearquestion.models.PersonalizedChaptersV2Response
import com.tellefen.android.pastyearquestion.models.PersonalizedPaper
import com.tellefen.android.pastyearquestion.models.PersonalizedQuestionType
import com.tellefen.android.pastyearquestion.models.PersonalizedSubjectsResponse
import responses.DataResponse
import responses.ListResponse
import analytics.AnalyticsProvider
import androidx.core.os.bundleOf
import com.tellefen.android.core.ServiceException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext
import network.NetworkChecker
import responses.ApiResponse
import retrofit2.HttpException

object QuestionRepository {
  suspend fun fetchQuestions(
      subject: String,
      year: String,
      prefix: String,
      id: String,
      isRegenerate: Boolean
  ): List<PersonalizedChapter> {
    val response =
        try {
          withContext(IO) { getChaptersCoroutine(subject, year, prefix, id, isRegenerate) }
        } catch (e: CancellationException) {
          // Cancellation is rethrown unchanged, so coroutine cancellation propagates instead of
          // being reported as a service error.
          throw e
        } catch (e: Throwable) {
          // The anonymous TypeToken subclass keeps the generic argument at runtime, letting Gson
          // parse an HTTP error body as a ListResponse of PersonalizedChapter.
          throw e.toServiceException(object : TypeToken<ListResponse<PersonalizedChapter>>() {}.type)
        }

    // Status 0 means success, and missing results become an empty list; any other status, say 401,
    // is thrown as the response's own exception.
    return if (response.statusCode == 0) response.results ?: listOf()
    else throw response.toException()
  }

  suspend fun fetchQuestion(
      subject: String,
      year: String,
      prefix: String,
      id: String,
      isRegenerate: Boolean
  ): PersonalizedChaptersV2Response {
    val response =
        try {
          withContext(IO) { getChaptersV2Coroutine(subject, year, prefix, id, isRegenerate) }
        } catch (e: Throwable) {
          throw e.toServiceException(object : TypeToken<DataResponse<PersonalizedChaptersV2Response>>() {}.type)
        }

    // Unlike the list fetches, a success here asserts that data is present, so a status-0 response
    // with null data throws NullPointerException.
    return if (response.statusCode == 0) response.data!!
    else throw response.toException()
  }

  suspend fun fetchQuestionsByIds(
    id: List<PersonalizedChapter.Chapter>,
    isRegenerate: Boolean
  ): List<PersonalizedPaper> {
    val response =
      try {
        withContext(IO) {
          getPapersCoroutine(id, isRegenerate)
        }
      } catch (e: Throwable) {
        throw e.toServiceException(object : TypeToken<ListResponse<PersonalizedPaper>>() {}.type)
      }
    return if (response.statusCode == 0) response.results ?: listOf()
    else throw response.toException()
  }

  suspend fun fetchFilteredQuestions(
    subjectId: List<PersonalizedChapter.Chapter>?,
    id: List<PersonalizedPaper.Paper>?,
    isRegenerate: Boolean
  ): List<PersonalizedQuestionType> {
    val response =
      try {
        withContext(IO) {
          // Null chapter or paper lists are sent as empty lists, so the call always receives both.
          subjectQuestionTypesCall(subjectId ?: listOf(), id ?: listOf(), isRegenerate)
        }
      } catch (e: Throwable) {
        throw e.toServiceException(object : TypeToken<ListResponse<PersonalizedQuestionType>>() {}.type)
      }
    return if (response.statusCode == 0) response.results ?: listOf()
    else throw response.toException()
  }

  suspend fun fetchQuestionsList(
    subjectId: List<PersonalizedChapter.Chapter>,
    id: List<PersonalizedPaper.Paper>,
    list: List<PersonalizedQuestionType>,
    page: SubjectPersonalizedTestQuestionsRequest.Page,
    subjectId1: String,
    isRegenerate: Boolean
  ): List<PastYearQuestionGroup> {
    val response =
      try {
        withContext(IO) {
          // The call takes subjectId1 ahead of page, the reverse of this function's parameter
          // order.
          subjectQuestionsCall(
            subjectId, id, list, subjectId1, page, isRegenerate
          )
        }
      } catch (e: Throwable) {
        throw e.toServiceException(object : TypeToken<ListResponse<PastYearQuestionGroup>>() {}.type)
      }
    return if (response.statusCode == 0) response.results ?: listOf()
    else throw response.toException()
  }

  suspend fun fetchAnswer(id: String, subjectId: String, id1: String): PersonalizedSubjectsResponse {
    val response =
      try {
        withContext(IO) {
          subjectsCall(id, subjectId, id1)
        }
      } catch (e: Throwable) {
        throw e.toServiceException(object : TypeToken<DataResponse<PersonalizedSubjectsResponse>>() {}.type)
      }
    return if (response.statusCode == 0) response.data!!
    else throw response.toException()
  }

}

/**
 * Converts any throwable into a ServiceException: an HttpException is decoded from its error body
 * using type, and everything else becomes an unknown error.
 */
fun Throwable.toServiceException(type: Type): ServiceException {
  return (when (this) {
    is HttpException -> {
      try {
        // A missing body, a body Gson maps to null, or any parse failure all fall back to an
        // unknown error.
        ApiClient.gson.fromJson<ApiResponse>(this.response()?.errorBody()?.string(), type)?.toException()
          ?: ServiceException.createUnknownError()
      } catch (e: Throwable) {
        ServiceException.createUnknownError()
      }
    }
    else -> ServiceException.createUnknownError().apply {
      // Non-HTTP failures are marked as connection errors only when NetworkChecker reports no
      // connectivity, and the original throwable is kept as the cause.
      if (!NetworkChecker.isConnected()) setConnectionError()
      setCause(this@toServiceException)
    }
  }).also {
    // Outside debug builds the error goes to ErrorLogger and to an http_error analytics event with
    // its code and message, with a null message sent as empty; debug builds only print the cause's
    // stack trace, if one was set.
    if (!ApiClient.isDebug) {
      ApiClient.ErrorLogger.log(it)
      AnalyticsProvider.get().logEvent(
        "http_error", bundleOf(
          "code" to it.code,
          "message" to (it.message ?: "")
        )
      )
    } else {
      it.cause?.printStackTrace()
    }
  }
}

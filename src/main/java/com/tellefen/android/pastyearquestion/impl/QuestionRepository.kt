package com.tellefen.android.pastyearquestion.impl

import analytics.AnalyticsProvider
import androidx.core.os.bundleOf
import com.tellefen.android.core.ServiceException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext
import network.NetworkChecker
import responses.ApiResponse
import retrofit2.HttpException
import sdk.EgSdk

/**
 * Every fetch runs its call on IO, turns any thrown error into a ServiceException, and treats
 * statusCode 0 as success; any other code becomes the response's own exception.
 */
object QuestionRepository {
  suspend fun fetchQuestions(
      subject: String,
      year: String?,
      prefix: String?,
      id: String,
      isRegenerate: Boolean
  ): List<ChaptersResults> {
    val response =
        try {
          withContext(IO) { getChaptersCoroutine(subject, year, prefix, id, isRegenerate) }
        } catch (e: Throwable) {
          // The type tells toServiceException what shape to parse an HTTP error body as.
          throw e.toServiceException(object : TypeToken<ChaptersResponse>() {}.type)
        }

    // A successful response with null results yields an empty list rather than failing.
    return if (response.statusCode == 0) response.results ?: listOf()
    else throw response.toException()
  }

  suspend fun fetchQuestion(
      subject: String?,
      year: String?,
      prefix: String?,
      id: String?,
      isRegenerate: Boolean
  ): ChaptersV2Results {
    val response =
        try {
          withContext(IO) { getChaptersV2Coroutine(subject, year, prefix, id, isRegenerate) }
        } catch (e: Throwable) {
          throw e.toServiceException(object : TypeToken<GenericData<ChaptersV2Results>>() {}.type)
        }

    return if (response.statusCode == 0) response.data!!
    else throw response.toException()
  }

  suspend fun fetchQuestionsByIds(
    id: List<String>?,
    isRegenerate: Boolean
  ): List<PapersResults> {
    val response =
      try {
        withContext(IO) {
          getPapersCoroutine(id, isRegenerate)
        }
      } catch (e: Throwable) {
        throw e.toServiceException(object : TypeToken<PapersResponse>() {}.type)
      }
    return if (response.statusCode == 0) response.results ?: listOf()
    else throw response.toException()
  }

  suspend fun fetchFilteredQuestions(
    subjectId: List<String>?,
    id: List<String>?,
    isRegenerate: Boolean
  ): List<QuestionTypeResults> {
    val response =
      try {
        withContext(IO) {
          // Null id lists are sent as empty lists.
          subjectQuestionTypesCall(subjectId ?: listOf(), id ?: listOf(), isRegenerate)
        }
      } catch (e: Throwable) {
        throw e.toServiceException(object : TypeToken<ArrayList<QuestionTypeResults>>() {}.type)
      }
    return if (response.statusCode == 0) response.results ?: listOf()
    else throw response.toException()
  }

  suspend fun fetchQuestionsList(
    subjectId: List<String>?,
    id: List<String>?,
    list: List<String>?,
    page: Page?,
    subjectId1: String?,
    isRegenerate: Boolean
  ): List<SubjectQuestionsResults> {
    val response =
      try {
        withContext(IO) {
          // subjectId1 goes before page here, unlike the parameter order.
          subjectQuestionsCall(
            subjectId, id, list, subjectId1, page, isRegenerate
          )
        }
      } catch (e: Throwable) {
        throw e.toServiceException(object : TypeToken<QuestionsResponse>() {}.type)
      }
    return if (response.statusCode == 0) response.results ?: listOf()
    else throw response.toException()
  }

  suspend fun fetchAnswer(id: String?, subjectId: String?, id1: String?): QuestionAnswer {
    val response =
      try {
        withContext(IO) {
          subjectsCall(id, subjectId, id1)
        }
      } catch (e: Throwable) {
        throw e.toServiceException(object : TypeToken<SubjectData>() {}.type)
      }
    return if (response.statusCode == 0) response.data!!
    else throw response.toException()
  }

}

/**
 * HTTP errors are rebuilt from the parsed error body; a missing or unparsable body gives the
 * unknown error. Any other throwable becomes the unknown error, flagged as a connection error when
 * offline, with the throwable kept as cause.
 */
fun Throwable.toServiceException(type: Type): ServiceException {
  return (when (this) {
    is HttpException -> {
      try {
        EgSdk.gson.fromJson<ApiResponse>(this.response()?.errorBody()?.string(), type)?.toException()
          ?: ServiceException.createUnknownError()
      } catch (e: Throwable) {
        ServiceException.createUnknownError()
      }
    }
    else -> ServiceException.createUnknownError().apply {
      if (!NetworkChecker.isConnected()) setConnectionError()
      setCause(this@toServiceException)
    }
  }).also {
    // Only non-debug builds log the error and send the http_error event; debug builds only print
    // the cause, which HTTP errors never set here.
    if (!EgSdk.debug) {
      EgSdk.ErrorLogger.log(it)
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

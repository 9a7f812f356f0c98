/*
 * Callable suspend object that asks the past-question service API to delete one test, sending its
 * stored id under the key testId.
 */
package com.tellefen.android.pastyearquestion.impl

import com.tellefen.android.pastyearquestion.PastQuestionService
import kotlinx.coroutines.CoroutineScope
import responses.EmptyResponse

internal class DeleteTestRequest(private val id: String) :
  suspend (CoroutineScope) -> EmptyResponse {
  override suspend fun invoke(scope: CoroutineScope): EmptyResponse {
    return PastQuestionService.instance.api.deleteTest(
      mapOf(
        "testId" to id
      )
    )
  }
}

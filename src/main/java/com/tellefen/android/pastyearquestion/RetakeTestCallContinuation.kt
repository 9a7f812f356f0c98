/*
 * Stores a test id and mode, and invoking wraps the mode in RetakeTestRequest and posts it to that
 * test's retake endpoint, returning the wrapper unchecked.
 */
package com.tellefen.android.pastyearquestion

import app.request.RetakeTestRequest
import responses.DataResponse
import userdata.TestDetails

internal class RetakeTestCallContinuation(
    private val testId: String,
    private val mode: String
) {
    suspend operator fun invoke(): DataResponse<TestDetails> {
        return EGPastQuestion.api.requestRetake(
            testId,
            RetakeTestRequest(mode)
        )
    }
}

/*
 * Builds a submission payload from a test and sends it through the shared API with an integer sync
 * flag.
 */
package com.tellefen.android.pastyearquestion.impl

import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import preferences.PreferencesProvider
import app.request.SubmitPastQuestionTestPayload
import responses.DataResponse
import kotlin.math.min

suspend fun submitTest(test: PastYearQuestionTest, forceRemote: Boolean): DataResponse<PastYearQuestionTest> {
    val service = PastQuestionService.instance.api
    // Arguments are positional and must follow the payload constructor's order, and maxTime is
    // read separately even though performance is also passed whole. The min call keeps substring
    // from throwing on titles shorter than 240 characters.
    val pastYearQuestionUserCreatedTest = SubmitPastQuestionTestPayload(
        test.testId,
        // Title is capped at 240 characters
        test.title.substring(0, min(test.title.length, 240)),
        test.questionsGroup,
        test.performance,
        test.userState,
        test.metaData,
        test.type,
        test.performance.maxTime,
        test.time
    )
    // Flag is 1 when forced or when the preference is set, else 0
    return service.createTest(pastYearQuestionUserCreatedTest, if (forceRemote || PreferencesProvider.isSyncEnabled()) 1 else 0)
}

/*
 * Forwards the three optional filters to the getExamFeatures endpoint and returns the raw
 * response.
 */
package com.tellefen.android.core.services.app

import responses.DataResponse

suspend fun ExamFeaturesRequestCoroutine(
    country: String? = null,
    examGroup: String? = null,
    exam: String? = null
): DataResponse<List<String>> {
    return EGAppService.api.getExamFeatures(
        country,
        examGroup,
        exam
    )
}

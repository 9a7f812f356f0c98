/*
 * Performs the raw series-by-id service call on each invocation; exceptions propagate unchanged to
 * the caller, which handles them.
 */
package com.tellefen.android.tests.impl

import api.ApiHolder
import responses.ListResponse

class GetTestSeriesByIdRequestCoroutine(private val id: String) {

    suspend operator fun invoke(): ListResponse<com.tellefen.android.tests.models.TestSession> {
        // Execute the API request
        return ApiHolder.instance.service().getTestSeriesById(id)
    }
}

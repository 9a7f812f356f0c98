/*
 * Requests series info, passing ids.toList(), a separate copy, to the service; errors propagate to
 * the caller.
 */
package com.tellefen.android.tests.impl

import api.ApiHolder
import responses.DataResponse

class GetTestSeriesInfoRequestCoroutine(private val ids: List<String>) {

    suspend operator fun invoke(): DataResponse<Map<String, com.tellefen.android.tests.models.TestSeriesInfo>> {
        return ApiHolder.instance.service().getTestSeriesInfo(ids.toList())
    }
}

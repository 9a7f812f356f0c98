/*
 * Performs the raw session-by-id service call and returns the DataResponse unchecked; exceptions
 * reach the caller.
 */
package com.tellefen.android.tests.impl

import api.ApiHolder
import responses.DataResponse

class GetTestSessionByIdRequestCoroutine(private val id: String) {

    suspend operator fun invoke(): DataResponse<com.tellefen.android.tests.models.TestSession> {
        return ApiHolder.instance.service().getTestSessionById(id)
    }
}

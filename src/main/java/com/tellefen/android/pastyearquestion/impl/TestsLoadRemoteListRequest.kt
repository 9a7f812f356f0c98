package com.tellefen.android.pastyearquestion.impl

import com.tellefen.android.pastyearquestion.PastQuestionModule
import responses.ApiResponse

/**
 * A null token is forwarded as is; the service receives it unchanged.
 */
suspend fun loadRemoteTestList(type: String, token: String?): ApiResponse? {
    val service = PastQuestionModule.service
    return service.getTestList(type, token)
}

package com.tellefen.android.pastyearquestion.impl

import com.tellefen.android.pastyearquestion.PastQuestionService
import responses.ApiResponse

/**
 * Forwards to the module's shared service; unlike most requests here, it declares a non-null
 * result.
 */
suspend fun loadAllBookmarkGroups(): ApiResponse {
    val service = PastQuestionService.instance.api
    return service.getBookmarkGroups()
}

package com.tellefen.android.pastyearquestion.impl

import com.tellefen.android.pastyearquestion.PastQuestionModule
import responses.ApiResponse

/**
 * Forwards to the module's shared service; unlike most requests here, it declares a non-null
 * result.
 */
suspend fun loadAllBookmarkGroups(): ApiResponse {
    val service = PastQuestionModule.service
    return service.getBookmarkGroups()
}

/*
 * Updates a bookmark group's title by sending its id and the new title as a two-entry map to the
 * API.
 */
package com.tellefen.android.pastyearquestion.impl

import com.tellefen.android.pastyearquestion.PastQuestionService
import responses.ApiResponse

suspend fun updateBookmarkGroup(id: String, title: String): ApiResponse {
    val service = PastQuestionService.instance.api
    val map = mapOf("groupId" to id, "title" to title)
    return service.updateBookmarkGroup(map)
}

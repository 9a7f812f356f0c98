/*
 * Requests removal of a question from a bookmark group, passing groupId both as an argument and
 * inside the map.
 */
package com.tellefen.android.pastyearquestion.impl

import com.tellefen.android.pastyearquestion.PastQuestionService
import responses.ApiResponse

suspend fun deleteBookmarkQuestion(groupId: String, id: String): ApiResponse {
    val service = PastQuestionService.instance.api
    val map = mapOf("questionId" to id, "groupId" to groupId)
    return service.deleteBookmarkQuestion(groupId, map)
}

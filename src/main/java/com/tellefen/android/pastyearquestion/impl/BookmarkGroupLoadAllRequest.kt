/*
 * Fetches every bookmark group through the shared PastQuestionService API and returns its list
 * response unchanged.
 */
package com.tellefen.android.pastyearquestion.impl

import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup
import responses.ApiResponse
import responses.ListResponse

suspend fun loadAllBookmarkGroups(): ListResponse<PastYearQuestionBookmarkGroup> {
    val service = PastQuestionService.instance.api
    return service.getBookmarkGroups()
}

/*
 * Sends a new bookmark group to the API as a map, with its creation time formatted as a UTC
 * timestamp.
 */
package com.tellefen.android.pastyearquestion.impl

import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup
import responses.ApiResponse
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

suspend fun submitBookmarkGroup(group: PastYearQuestionBookmarkGroup): ApiResponse {
    val service = PastQuestionService.instance.api
    // UTC is set because the pattern prints a literal Z, and each call builds its own
    // SimpleDateFormat because that class is not thread-safe.
    val map = mapOf(
        "groupId" to group.groupId,
        "title" to group.title,
        "createdAt" to SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(group.createdAt)
    )
    return service.addBookmarkGroup(map)
}

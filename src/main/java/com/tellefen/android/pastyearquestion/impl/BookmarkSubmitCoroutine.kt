/*
 * Sends one bookmarked question to the remote API through the shared service instance, with its
 * groupId as a separate argument.
 */
package com.tellefen.android.pastyearquestion.impl

import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion
import responses.EmptyResponse

internal class BookmarkSubmitCoroutine(private val question: BookmarkedQuestion) {
    suspend fun run(): EmptyResponse {
        return PastQuestionService.instance.api.saveBookmarkQuestion(question.groupId, question)
    }
}

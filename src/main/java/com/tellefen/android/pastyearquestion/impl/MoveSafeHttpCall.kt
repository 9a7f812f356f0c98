/*
 * Callable wrapper that asks the API to move a bookmarked question from groupId to newGroupId.
 */
package com.tellefen.android.pastyearquestion.impl

import com.tellefen.android.pastyearquestion.PastQuestionService

class MoveSafeHttpCall(private val id: String, private val groupId: String, private val newGroupId: String) {
    suspend operator fun invoke() = PastQuestionService.instance.api.moveBookmarkQuestion(id, groupId, newGroupId)
}

/*
 * Callable wrapper that requests bookmark questions for an id, with an optional token.
 */
package com.tellefen.android.pastyearquestion.impl

import com.tellefen.android.pastyearquestion.PastQuestionService

class LoadRemoteListSafeHttpCall(private val id: String, private val token: String?) {
    suspend operator fun invoke() = PastQuestionService.instance.api.getBookmarkQuestion(id, token)
}

package com.tellefen.android.pastyearquestion.impl

import com.tellefen.android.pastyearquestion.PastQuestionService

/**
 * Fetch question inside bookmarked group.
 */
internal suspend fun bookmarkGroupQuestionsCall(id: String) = PastQuestionService.instance.api
    .fetchBookmarkQuestion(id)

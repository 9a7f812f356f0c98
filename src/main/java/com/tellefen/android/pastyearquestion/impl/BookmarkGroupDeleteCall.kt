package com.tellefen.android.pastyearquestion.impl

import com.tellefen.android.pastyearquestion.PastQuestionService

// =====================================================================================================================
// Bookmark groups
// =====================================================================================================================
/**
 * Delete bookmark group.
 */
internal suspend fun bookmarkGroupDeleteCall(id: String) = PastQuestionService.instance.api
    .deleteBookmarkGroup(mapOf("groupId" to id))

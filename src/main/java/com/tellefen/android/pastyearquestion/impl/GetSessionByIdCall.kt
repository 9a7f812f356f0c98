/*
 * Fetches one practice session by id from the repository of the shared PastQuestionService
 * instance.
 */
package com.tellefen.android.pastyearquestion.impl

import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.repository

internal suspend fun getSessionByIdCall(id: String) = PastQuestionService.instance.repository.getPracticeSession(id)

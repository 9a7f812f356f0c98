package com.tellefen.android.pastyearquestion.ui.navigation

import kotlinx.coroutines.CoroutineScope

/**
 * [goToQuestionCoroutine] as a job to launch: the chapter's question [questionId] is saved as the
 * place to open and the question screen opens.
 */
class GoToQuestionCoroutine(
    val fragment: ChapterFragment.AllQuestionsFragment,
    val questionId: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        goToQuestionCoroutine(scope, fragment, questionId)
    }
}

package com.tellefen.android.pastyearquestion.models

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The receiver may be null and is passed on as is; toDB is passed before action, unlike this
 * function's parameter order.
 */
suspend fun List<PastYearQuestionGroup>?.runInDispatcher(
    toUI: PastYearQuestionGroup.() -> Unit,
    onError: Exception.() -> List<PastYearQuestionGroup>?,
    action: (Any?, Any?) -> Unit,
    toDB: PastYearQuestionGroup.() -> Unit
) : Any? {
    return withContext(Dispatchers.Default) {
        GroupAnalysisCoroutine(
            this@runInDispatcher,
            toUI,
            onError,
            toDB,
            action
        )
    }
}

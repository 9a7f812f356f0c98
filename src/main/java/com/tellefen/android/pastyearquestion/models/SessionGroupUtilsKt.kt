package com.tellefen.android.pastyearquestion.models

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Helper function to flatten the List<[PastYearQuestionGroup]> to List<[PastYearQuestion]>
 */
fun List<PastYearQuestionGroup>.flatten(): ArrayList<PastYearQuestion> {
    // Keeps group order, then question order within each group.
    val flattenedGroups = ArrayList<PastYearQuestion>()
    for (group in this) {
        flattenedGroups.addAll(group.questions)
    }

    return flattenedGroups
}

/**
 * Runs [GroupAnalysisCoroutine] over the receiver on the default dispatcher: toUI is its filter,
 * onError its id map, toDB its title and action its id check; toDB is passed before action, unlike
 * this function's parameter order.
 */
suspend fun List<PastYearQuestionGroup>.runInDispatcher(
    toUI: (PastYearQuestion) -> Boolean,
    onError: (PastYearQuestion) -> Any,
    action: (Any, PastYearQuestion) -> Boolean,
    toDB: (Any) -> String
) : List<SingleGroupAnalysis> {
    return withContext(Dispatchers.Default) {
        GroupAnalysisCoroutine(
            this@runInDispatcher,
            toUI,
            onError,
            toDB,
            action
        ).run()
    }
}

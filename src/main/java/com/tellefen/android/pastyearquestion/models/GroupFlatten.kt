package com.tellefen.android.pastyearquestion.models

// Moved here from SessionGroupUtilsKt.kt, whose runInDispatcher calls GroupAnalysisCoroutine in a
// form it does not have and stays out of the build.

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

/*
 * Splits the total question count into numbered ranges of at most maxQuestions each and writes the
 * list into pages. The split is computed off the main thread, and only the finished list is
 * assigned to the state.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.min

suspend fun PagesLoader(
    totalQuestions: State<Long>,
    maxQuestions: MutableLongState,
    pages: MutableState<List<Pair<Long, Long>>>
) {
    // After withContext returns, the assignment runs back in the caller's context.
    pages.value = withContext(Dispatchers.Default) {
        PageRangeCalculator(totalQuestions, maxQuestions)
    }
}


/**
 * Splits the questions into ranges of at most maxQuestions each; a single (0, 0) range when no split is needed.
 */
private fun PageRangeCalculator(
    totalQuestions: State<Long>,
    maxQuestions: MutableLongState
): List<Pair<Long, Long>> {
    // The check sends a limit below 1, a limit of at least the total, or a total of 1 or less to
    // the single (0, 0) range.
    return if (maxQuestions.longValue !in 1 until totalQuestions.value) listOf(
        0L to 0L
    ) else {
        val pages = mutableListOf<Pair<Long, Long>>()
        var pageIndex = 0L
        var remainingQuestions = totalQuestions.value
        // With total 25 and max 10, the loop adds (1, 10) and (11, 20) and leaves 5 remaining. The
        // tail then gives start 25 - 5 + 1 = 21 and end min(25, 30) = 25.
        while (remainingQuestions > maxQuestions.longValue) {
            val startIndex = maxQuestions.longValue * pageIndex + 1
            val endIndex = maxQuestions.longValue * ++pageIndex
            pages.add(startIndex to endIndex)
            remainingQuestions -= maxQuestions.longValue
        }
        if (remainingQuestions > 0) {
            val startIndex = totalQuestions.value - remainingQuestions + 1
            val endIndex = min(totalQuestions.value, maxQuestions.longValue * ++pageIndex)
            pages.add(startIndex to endIndex)
        }
        pages
    }

}

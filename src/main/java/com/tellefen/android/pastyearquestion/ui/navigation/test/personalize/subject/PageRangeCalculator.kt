/*
 * Splits question numbers 1 to total into consecutive inclusive ranges of at most max each; total
 * comes from getLongValue and max from maxQuestions.b(). For example, total 25 and max 10 give
 * (1,10), (11,20), (21,25).
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.runtime.o0_2
import androidx.compose.runtime.u1_2
import androidx.compose.runtime.b
import composehelpers.b

fun PageRangeCalculator(
    totalQuestions: u1_2<Long>,
    maxQuestions: o0_2
): List<Pair<Long, Long>> {
    val total = getLongValue(totalQuestions)
    val max = maxQuestions.b()
    if (1L <= max && max < total) {
        val ranges = ArrayList<Pair<Long, Long>>()
        var remainingQuestions = getLongValue(totalQuestions)
        var page = 0

        // 计算每页的范围
        while (remainingQuestions > maxQuestions.b()) {
            val startQuestion = maxQuestions.b() * page + 1L
            page++
            val endQuestion = maxQuestions.b() * page
            ranges.add(startQuestion to endQuestion)
            remainingQuestions -= maxQuestions.b()
        }

        // 如果还有剩余的题目，添加一个部分页面
        if (remainingQuestions > 0L) {
            // At this point remaining is between 1 and max, so start follows the last full range
            // and minOf yields total; total 20 with max 10 ends with (11,20).
            val startQuestion = getLongValue(totalQuestions) - remainingQuestions + 1L
            page++
            val endQuestion = minOf(getLongValue(totalQuestions), maxQuestions.b() * page)
            ranges.add(startQuestion to endQuestion)
        }

        return ranges
    }
    // A max below 1, or a max at or above total (as with 10 and 10), returns the single pair (0,
    // 0).
    return listOf(0L to 0L)
}

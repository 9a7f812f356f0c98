/*
 * Builds a sentence reporting a maximum question count and a total question count, each with its
 * own plural ending, and passes it to R3_2.b. When c runs, it reads the maximum from maxQuestions
 * and the total from totalQuestions, gets the two endings from getQuestionEnds, and hands the
 * counts, endings and p2 to TextComponent; p1 and p3 are not used.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import J7.q_2
import androidx.compose.animation.u_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o0_2
import androidx.compose.runtime.u1_2
import androidx.compose.runtime.b
import composehelpers.U
import composehelpers.b
import composehelpers.l
import composehelpers.y

class BatchLimitMessage(
    val maxQuestions: o0_2,
    val totalQuestions: u1_2<Long>,
) : q_2<u_2, j_2, Int, Unit> {

    override fun c(p1: u_2, p2: j_2, p3: Int) {
        val maxQuestionsValue = maxQuestions.b()
        val totalQuestionsValue = getLongValue(totalQuestions)
        val (maxEnd: String, totalEnd: String) = getQuestionEnds(
            maxQuestions.b(),
            totalQuestions.value
        )
        TextComponent(maxQuestionsValue, maxEnd, totalQuestionsValue, totalEnd, p2)
    }

    /**
     * Only a count above 1 gets the suffix "s": 3 gives "questions", while 1, 0 and negative
     * counts all give "question".
     */
    private fun getQuestionEnds(maxQuestionsValue: Long, totalQuestionsValue: Long): Pair<String, String> {
        val maxEnd = if (maxQuestionsValue > 1L) "s" else ""
        val totalEnd = if (totalQuestionsValue > 1L) "s" else ""
        return Pair(maxEnd, totalEnd)
    }

    private fun TextComponent(
        maxQuestionsValue: Long,
        maxEnd: String,
        totalQuestionsValue: Long,
        totalEnd: String,
        p2: j_2
    ) {
        // p2 is used three times: passed directly, given to U.b_2.a, and read through
        // p2.y(T3_2.b). The value from p2.y must be an S3_2, or the cast throws.
        R3_2.b(
            "You have chose to have maximum $maxQuestionsValue question$maxEnd but total of $totalQuestionsValue question$totalEnd available so we have divided questions in multiple batches",
            null,
            U.b_2.a(2131100453, p2),
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            (p2.y(T3_2.b) as S3_2).l,
            p2,
            0,
            0,
            65530
        )
    }
}

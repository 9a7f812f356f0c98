/*
 * Adds up getMarks() over every item from flatten(questions) and shows the total as text. The text
 * gets a p0_2.j modifier with 8 as its second value, and its style is read through T3_2.b. When
 * state.data is null, an empty list is flattened instead.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.p0_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.h_2
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup
import com.tellefen.android.pastyearquestion.models.flatten
import composehelpers.a_2
import composehelpers.i
import composehelpers.s
import composehelpers.w
import composehelpers.y
import composehelpers.a

class TotalMarksContent(
    @JvmField val state: UiState<List<PastYearQuestionGroup>?, ServiceException>,
) : J7.p_2<j_2, Int, z7.y_2> {

    override fun invoke(p1: j_2, p2: Int): z7.y_2 {
        if ((p2 and 3) != 2 || !p1.s()) {
            val questions = state.data ?: emptyList()
            // A Double accumulator, so toString always prints a decimal form; for example, a total
            // of 4 shows as "4.0".
            var totalMarks = 0.0

            // If flatten yields no items the loop is skipped and totalMarks stays 0.0.
            for (question in flatten(questions)) {
                val marks = question.getMarks()
                totalMarks += marks
            }

            // The text argument comes first and the style read from p1 near the end; the remaining
            // values are zeros and nulls.
            R3_2.b(
                totalMarks.toString(),
                p0_2.j(h_2.a_2.a, 0f, 8f, 0f, 0f, 13),
                0L,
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
                (p1.y(T3_2.b) as S3_2).i,
                p1, 48, 0, 65532
            )
        } else {
            // Runs only when the low two bits of p2 are 2 and p1.s() is true; no total is computed
            // in that case.
            p1.w()
        }
        return z7.y_2.a
    }
}

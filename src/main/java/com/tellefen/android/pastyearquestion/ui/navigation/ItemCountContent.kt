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

/**
 * Shows how many items the flattened groups hold. Null data is treated as an empty list, so a
 * missing result never throws here.
 */
class ItemCountContent(
    @JvmField val state: UiState<List<PastYearQuestionGroup>?, ServiceException>,
) : J7.p_2<j_2, Int, z7.y_2> {

    override fun invoke(p1: j_2, p2: Int): z7.y_2 {
        // The body runs unless the low two bits of p2 are exactly 2 and p1.s() is true; in that
        // one case p1.w() runs instead.
        if ((p2 and 3) != 2 || !p1.s()) {
            val totalItems = flatten(state.data ?: emptyList()).size.toString()

            R3_2.b(
                totalItems,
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
            p1.w()
        }
        return z7.y_2.a
    }
}

/*
 * Shows a count as body1 text with 8 dp of top padding. The count is the size of the list returned
 * by flatten over state's groups; when state.data is null, an empty list is flattened instead.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.h_2
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup
import com.tellefen.android.pastyearquestion.models.flatten

class ItemCountContent(
    @JvmField val state: UiState<List<PastYearQuestionGroup>?, ServiceException>,
) : (j_2, Int) -> Unit {

    override fun invoke(p1: j_2, p2: Int) {
        // When the low two bits of p2 are 2 and skipping is true, skipToGroupEnd runs and no text
        // is emitted.
        if ((p2 and 3) != 2 || !p1.skipping) {
            val totalItems = (state.data ?: emptyList()).flatten().size.toString()

            // padding takes start, top, end and bottom in that order, so only the top receives 8
            // dp.
            composehelpers.ComposerCalls.run(p1) { androidx.compose.material.Text(text = totalItems, modifier = (androidx.compose.ui.Modifier).padding(androidx.compose.ui.unit.Dp(0f), androidx.compose.ui.unit.Dp(8f), androidx.compose.ui.unit.Dp(0f), androidx.compose.ui.unit.Dp(0f)), style = (composehelpers.ComposerCalls.consume(p1, composehelpers.ComposerCalls.LocalTypography) as S3_2).body1) }
        } else {
            p1.skipToGroupEnd()
        }
        return Unit
    }
}

/*
 * Draws the prepare screen's maximum marks as a composable lambda object: it flattens the loaded
 * groups into questions and shows the sum of their marks.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup
import com.tellefen.android.pastyearquestion.models.flatten

/**
 * The prepare screen's maximum marks: the sum of the loaded questions' marks (bonus questions count
 * in full), drawn like [ItemCountContent] beside it.
 */
class MaxMarksContent(private val state: UiState<*, *>?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed bits report no change and the composer may skip, the group is skipped
        // and the last text stays.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            @Suppress("UNCHECKED_CAST")
            val groups = state?.data as List<PastYearQuestionGroup>? ?: emptyList()
            val marks = groups.flatten().sumOf { it.marks }
            // Whole sums drop the decimal: 12.0 shows as "12", while 12.5 stays "12.5".
            val text = if (marks == Math.floor(marks)) marks.toLong().toString() else marks.toString()
            composehelpers.ComposerCalls.run(composer) {
                Text(text, Modifier.padding(top = 8.dp), style = MaterialTheme.typography.body1)
            }
        }
    }
}

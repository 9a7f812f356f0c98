/*
 * Shows the net score, positive minus negative marks, against the total marks from the shared
 * performance state.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.tellefen.android.tests.models.TestAnalysisPerformance

class ScoreLabelContent(
    private val resultState: MutableState<TestAnalysisPerformance?>,
) {
    @Composable
    operator fun invoke() {
        val current = resultState.value
        // With no result, both parts fall back to the string 0.0, so the label reads 0.0/0.0.
        val score: Any = if (current != null) {
            // For example, 40.0 positive and 5.0 negative marks over 50.0 total display as
            // 35.0/50.0.
            current.positiveMarks - (resultState.value?.negativeMarks ?: 0.0)
        } else {
            "0.0"
        }
        val total: Any = resultState.value?.totalMarks ?: "0.0"
        Text("$score/$total", style = MaterialTheme.typography.caption)
    }
}

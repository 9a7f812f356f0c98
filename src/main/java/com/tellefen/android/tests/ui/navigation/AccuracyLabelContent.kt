/*
 * Renders the accuracy held in the shared performance state as a caption percentage.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.tellefen.android.tests.models.TestAnalysisPerformance

class AccuracyLabelContent(
    private val resultState: MutableState<TestAnalysisPerformance?>,
) {
    @Composable
    operator fun invoke() {
        // With no result yet, this shows 0.0%, and otherwise the accuracy value is printed
        // unchanged, for example 87.5%.
        Text("${resultState.value?.accuracy ?: "0.0"}%", style = MaterialTheme.typography.caption)
    }
}

/*
 * Shows the attempted and total question counts from the shared performance state as a caption
 * such as 12/30.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.tellefen.android.tests.models.TestAnalysisPerformance

class CountLabelContent(
    private val resultState: MutableState<TestAnalysisPerformance?>,
) {
    @Composable
    operator fun invoke() {
        // Typed Any because the fallback is the string "0" while a present value is a count, so
        // with no result the label reads 0/0.
        val attempted: Any = resultState.value?.attemptedCount ?: "0"
        val total: Any = resultState.value?.totalQuestions ?: "0"
        Text("$attempted/$total", style = MaterialTheme.typography.caption)
    }
}

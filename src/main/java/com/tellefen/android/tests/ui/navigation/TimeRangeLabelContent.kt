/*
 * Shows the time taken against the total time from the shared performance state, each formatted by
 * formatHoursMinutesSeconds, joined in one caption.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.tellefen.android.core.extensions.formatHoursMinutesSeconds
import com.tellefen.android.tests.models.TestAnalysisPerformance

class TimeRangeLabelContent(
    private val resultState: MutableState<TestAnalysisPerformance?>,
) {
    @Composable
    operator fun invoke() {
        val current = resultState.value
        // With no result, neither time is formatted and the label is only the separator.
        val timeTaken = if (current != null) formatHoursMinutesSeconds(current.timeTaken) else ""
        val latest = resultState.value
        // Both values come from the same state read during composition, so a new result re-renders
        // both sides together.
        val totalTime = if (latest != null) formatHoursMinutesSeconds(latest.totalTime) else ""
        Text("$timeTaken/$totalTime", style = MaterialTheme.typography.caption)
    }
}

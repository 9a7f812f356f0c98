package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.core.extensions.formatDouble
import com.tellefen.android.tests.models.TestAnalysisDetail

/** Label showing the formatted range start and end as "start/end". */
fun RangeLabel(state: TestAnalysisDetail): @Composable () -> Unit = {
    val summary = state.performance
    Text(
        "${formatDouble(summary.score() - summary.penalty())}/${formatDouble(summary.totalMarks())}",
        Modifier.padding(top = 8.dp)
    )
}

package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.tests.models.TestAnalysisDetail

/** Label showing the summary value followed by a percent sign. */
fun PercentLabel(state: TestAnalysisDetail): @Composable () -> Unit = {
    Text(
        "${state.performance.accuracy}%",
        Modifier.padding(top = 8.dp)
    )
}

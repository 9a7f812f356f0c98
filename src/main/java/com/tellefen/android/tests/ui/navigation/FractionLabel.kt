package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.tests.models.TestAnalysisDetail

/** Label showing two summary values as "a/b". */
fun FractionLabel(state: TestAnalysisDetail): @Composable () -> Unit = {
    val summary = state.performance
    Text(
        "${summary.attempted}/${summary.totalQuestions}",
        Modifier.padding(top = 8.dp)
    )
}

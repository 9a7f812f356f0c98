/*
 * Renders a test's accuracy percent followed by a percent sign, with 8dp top padding. The value is
 * printed in Kotlin's default string form, with no extra formatting.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest

fun PercentLabel(
    entity: PastYearQuestionTest
): @Composable () -> Unit = {
    Text(
        text = "${entity.performance.accuracyPercent}%",
        modifier = Modifier
            .padding(
                top = 8.dp
            )
    )
}

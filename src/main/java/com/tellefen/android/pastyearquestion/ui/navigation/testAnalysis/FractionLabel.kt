/*
 * Renders a test's negative marks over its maximum negative marks as one padded text line, with
 * both numbers passed through formatDouble.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.core.extensions.formatDouble
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest

/**
 * Returns a composable lambda instead of emitting UI, so the performance fields are read each time
 * the caller composes it.
 */
fun FractionLabel(
    entity: PastYearQuestionTest
): @Composable () -> Unit = {
    Text(
        text = "${entity.performance.negativeMarks.formatDouble()}/${entity.performance.maxNegativeMarks.formatDouble()}",
        modifier = Modifier
            .padding(
                top = 8.dp
            )
    )
}

/*
 * Renders attempted questions over total questions as one text line with 8dp top padding; for
 * example, 18 of 25 shows as 18/25.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest

/**
 * Returns the label as a composable lambda, like the other label builders here, so callers compose
 * it where needed.
 */
fun ScoreLabel(entity: PastYearQuestionTest): @Composable () -> Unit = {
    Text(
        text = "${entity.performance.attempt}/${entity.performance.totalQuestions}",
        modifier = Modifier
            .padding(
                top = 8.dp
            )
    )
}

/*
 * Renders the time taken on a test, formatted by formatHoursMinutesSeconds, as one text line with
 * 8dp top padding.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.core.extensions.formatHoursMinutesSeconds
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest

/**
 * Returns a composable lambda, so the caller decides where the label is placed, and the time is
 * read when that lambda composes.
 */
fun GradeLabel(
    entity: PastYearQuestionTest
): @Composable () -> Unit = {
    Text(
        text = formatHoursMinutesSeconds(entity.performance.timeTaken),
        modifier = Modifier
            .padding(
                top = 8.dp
            )
    )
}

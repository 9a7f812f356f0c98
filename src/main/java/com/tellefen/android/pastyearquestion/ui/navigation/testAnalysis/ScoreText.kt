/*
 * Shows a test's net score: obtained marks minus negative marks, over the total marks.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.core.extensions.formatDouble as formatDecimal
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest

@Composable
fun ScoreText(result: PastYearQuestionTest){

    val r = result.performance
    val value = formatDecimal(r.marksObtained - r.negativeMarks).toDouble()

    Text(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 6.dp),
        text = "${value}/${r.totalMarks}",
        style = MaterialTheme.typography.body1
    )
}

/*
 * Lists per-year statistics rows inside an animated-visibility scope. It uses the same column
 * weights as the table header, so values line up under Year, Total, Average and Weightage. The
 * first cell of each row is left blank to sit under the chapter column.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.tellefen.android.pastyearquestion.R
import exam.content.Chapter.PYQYearStats as PyqYearStats

@Composable
fun AnimatedVisibilityScope.YearStatsRowsContent(years: List<PyqYearStats>) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The first entry is skipped: for 4 years, rows are drawn for indexes 1 to 3. One entry
        // draws nothing, and an empty list throws because subList(1, 0) has fromIndex above
        // toIndex.
        years.subList(1, years.size).forEach { year ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
                // The empty text still takes the weight-2 slot, which pushes the later cells under
                // their headers.
                Text(
                    text = "",
                    modifier = Modifier.weight(2.0f, true),
                    style = MaterialTheme.typography.body1,
                    color = colorResource(id = R.color.gray70)
                )
                Text(
                    text = year.year.toString(),
                    modifier = Modifier.weight(1.0f, true),
                    style = MaterialTheme.typography.body1
                )
                Text(
                    text = year.total.toString(),
                    modifier = Modifier.weight(1.0f, true),
                    style = MaterialTheme.typography.body1
                )
                Text(
                    text = year.avg.toString(),
                    modifier = Modifier.weight(1.0f, true),
                    style = MaterialTheme.typography.body1
                )
                // Shows the value followed by a space and a percent sign.
                Text(
                    text = "${year.weightage} %",
                    modifier = Modifier.weight(1.2f, true),
                    style = MaterialTheme.typography.body1
                )
            }
        }
    }
}

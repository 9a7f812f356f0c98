/*
 * Renders a statistics table for one group. It draws a bold header row of five weighted columns
 * and a divider, then one row per chapter through the fragment's ShowStatistics, with dividers
 * between chapters. The header weights 2, 1, 1, 1 and 1.2 are the same ones YearStatsRowsContent
 * uses, so its cells line up under these labels.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.tellefen.android.pastyearquestion.ui.navigation.SubjectStatisticsFragment.StatisticsViewModel.Group

@Composable
fun SubjectStatsScreenContent(
    group: Group,
    fragment: SubjectStatisticsFragment
) {
    // Only vertical padding is applied here; the header row adds its own 8dp horizontal inset.
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 0.dp, vertical = 8.dp)) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
            // Weight 2 makes the chapter column twice as wide as Year, Total or Average. The
            // weights sum to 6.2, so it gets about 32% of the width left after spacing.
            Text(
                text = "Chapter",
                modifier = Modifier.weight(2.0f, true),
                style = MaterialTheme.typography.subtitle2,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = "Year",
                modifier = Modifier.weight(1.0f, true),
                style = MaterialTheme.typography.subtitle2,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = "Total",
                modifier = Modifier.weight(1.0f, true),
                style = MaterialTheme.typography.subtitle2,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = "Average",
                modifier = Modifier.weight(1.0f, true),
                style = MaterialTheme.typography.subtitle2,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Weight 1.2 gives this column 20% more width than Year. A label that still doesn't
            // fit is cut with an ellipsis on one line rather than wrapped.
            Text(
                text = "Weightage",
                modifier = Modifier.weight(1.2f, true),
                style = MaterialTheme.typography.subtitle2,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        Divider()

        // key by metaId keeps each chapter's composition state tied to that chapter when the list
        // changes order or size.
        group.chapters.forEachIndexed { index, chapter ->
            key(chapter.metaId) {
                fragment.ShowStatistics(null, chapter)
                // Dividers go only between rows: with 3 chapters, indexes 0 and 1 get one and
                // index 2 doesn't. An empty list draws only the header and its divider.
                if (index != group.chapters.size - 1) {
                    Divider()
                }
            }
        }
    }
}

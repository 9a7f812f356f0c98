/*
 * Shows a practice-performance card with a semi-bold heading, the topic statistics laid out by
 * StatsRow inside a wrapping row, and two equal-width rounded buttons. The card holds no state of
 * its own. The nullable statistics go straight to StatsRow, and each button only forwards its
 * click to the caller's callback.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import stats.TopicStatistics

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PerformanceSection(
    viewModel: TopicStatistics?,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    ) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text("Practice Performance", fontWeight = FontWeight.SemiBold)
        // FlowRow moves statistics onto further lines when they exceed the width, with 12dp
        // between items and 8dp between lines.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            StatsRow(viewModel)
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // weight(1f) on both buttons splits the row evenly between them. Each button's content
            // colour comes from a colour resource by id, and the two buttons use different ids.
            Button(
                onClick = onPrimaryClick,
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(20.dp),
                colors = ButtonDefaults.buttonColors(
                    contentColor = colorResource(
                        2131100453
                    )
                )
            ) {
                Text("Start Test")
            }
            // The secondary button only forwards its click to onSecondaryClick and takes no part
            // in the statistics.
            Button(
                onClick = onSecondaryClick,
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(20.dp),
                colors = ButtonDefaults.buttonColors(contentColor = colorResource(2131100425))
            ) {
                Text("Resume Practice")
            }
        }
    }
}

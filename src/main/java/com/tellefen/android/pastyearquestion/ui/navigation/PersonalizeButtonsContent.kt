/*
 * Shows a card for one question bucket, with its title as a semi-bold heading, the statistics from
 * StatsRow in a wrapping row, and two equal-width buttons that pass their clicks to the caller.
 * Its layout matches PerformanceSection except for three things: the heading comes from the
 * bucket, the padding is 12dp instead of 8dp, and the button labels differ.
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
import exam.content.QuestionBucket
import stats.TopicStatistics

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PersonalizeButtonsContent(
    title: QuestionBucket,
    viewModel: TopicStatistics?,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(title.title, fontWeight = FontWeight.SemiBold)
        // Items wrap onto new lines when the row runs out of width, with 12dp between items and
        // 8dp between lines.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            StatsRow(viewModel)
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Both buttons take weight(1f), so they share the row equally, and each takes its
            // content colour from a colour resource by id.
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
                Text("Take a Test")
            }
            Button(
                onClick = onSecondaryClick,
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(20.dp),
                colors = ButtonDefaults.buttonColors(contentColor = colorResource(2131100425))
            ) {
                Text("Practice")
            }
        }
    }
}

/*
 * Draws a tappable, full-width card for a subject's progress: its title, a bar filled to the
 * tracked fraction, a caption with the percentage and chapter count, then any extra content the
 * caller passes.
 */
package com.tellefen.android.tools.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import models.SubjectProgress
import kotlin.math.roundToInt

/**
 * A tracked item's card: its title, how far its preparation has come ([tracking]; none yet while
 * it loads or before anything is tracked) and [content] below; a tap runs [onClick].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TrackItem(
    title: String,
    tracking: SubjectProgress?,
    onClick: () -> Unit,
    content: (@Composable () -> Unit)? = null,
) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, style = MaterialTheme.typography.subtitle1)
            // A missing tracking entry counts as 0, and clamping keeps the bar and percentage
            // within 0 to 100%, so 1.3 shows as full and -0.2 as empty.
            val progress = (tracking?.progress ?: 0.0).toFloat().coerceIn(0f, 1f)
            LinearProgressIndicator(progress = progress, modifier = Modifier.fillMaxWidth())
            // The percentage comes from the clamped fraction, so 0.456 gives 45.6, which rounds to
            // 46%.
            Text(
                "${(progress * 100).roundToInt()}% of ${tracking?.chapters ?: 0} chapters",
                style = MaterialTheme.typography.caption,
            )
            // With no content, the caption is the card's last row.
            content?.invoke()
        }
    }
}

package com.tellefen.android.tools.ui

import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import model.TimedToolState
import model.ToolState

/*
 * A study tool's card and its figures: the card's title, its completion and time spent
 * ([ProgressSummary]) and the tool's own [content] below.
 */

@Composable
internal fun ToolCard(title: String, uiState: ToolState, content: @Composable ColumnScope.() -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, style = MaterialTheme.typography.subtitle1, fontWeight = FontWeight.Bold)
            val progress = animateIntAsState(uiState.completed, label = "completed")
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) { ProgressSummary(uiState, progress) }
            content()
        }
    }
}

/** One figure of a card: its [value] in [primaryColor] over its [title], on [secondaryColor]. */
@Composable
internal fun RowScope.StatCard(title: String, value: String, primaryColor: Color, secondaryColor: Color) {
    Column(
        Modifier.weight(1f).background(secondaryColor, RoundedCornerShape(8.dp)).padding(8.dp),
    ) {
        Text(value, color = primaryColor, style = MaterialTheme.typography.h6, fontWeight = FontWeight.Bold)
        Text(title, color = primaryColor, style = MaterialTheme.typography.caption)
    }
}

/** The time a timed tool was studied, in hours and minutes ("1h 5m"). */
@Composable
internal fun RowScope.TimeSpentStat(uiState: ToolState) {
    val minutes = ((uiState as? TimedToolState)?.timeSpent() ?: 0L) / 60_000
    StatCard(
        title = "Time Spent",
        value = if (minutes >= 60) "${minutes / 60}h ${minutes % 60}m" else "${minutes}m",
        primaryColor = MaterialTheme.colors.onSurface,
        secondaryColor = MaterialTheme.colors.onSurface.copy(alpha = 0.08f),
    )
}

package com.tellefen.android.tools.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.tools.TrackingService
import tracking.ChapterTracking

/** The stage named by [key], as the tracking service lists it, or the key itself. */
@Composable
internal fun stageName(key: String?): String {
    val stages by TrackingService.stages.collectAsState()
    return stages.firstOrNull { it.key == key }?.name ?: key ?: "Not started"
}

/** The chapter's card: its title, stage and revision count; a tap reloads a chapter that failed. */
@Composable
fun TrackItem(title: String, tracking: ChapterTracking?, onRetry: () -> Unit) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 8.dp).clickable(onClick = onRetry), elevation = 2.dp) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(title, style = MaterialTheme.typography.h6)
            Text("${stageName(tracking?.stage)} · revised ${tracking?.revision ?: 0} times", style = MaterialTheme.typography.body2)
        }
    }
}

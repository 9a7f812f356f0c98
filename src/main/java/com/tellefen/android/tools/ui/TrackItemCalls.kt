package com.tellefen.android.tools.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.tools.TrackingService
import models.ChapterRevision
import models.SubjectProgress

/**
 * [TrackItem] in its compiled form, as the subject rows call it: the composer, its change flags
 * and the defaults mask (bit 3 set: no [content]).
 */
fun TrackItem(
    title: String,
    tracking: SubjectProgress?,
    onClick: () -> Unit,
    content: Any?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = composehelpers.ComposerCalls.run(composer) {
    val slot = if (defaults and 8 != 0 || content == null) null else composehelpers.ComposerCalls.slot<@Composable () -> Unit>(content)
    TrackItem(title, tracking, onClick, slot)
}

/**
 * A chapter's card in the same compiled form: its title and, once its tracking entry is found
 * ([tracking]; none while it loads or before it is tracked), the stage it is in and how often it
 * was revised; a tap runs [onClick].
 */
@OptIn(ExperimentalMaterialApi::class)
fun TrackItem(
    title: String,
    tracking: ChapterRevision?,
    onClick: () -> Unit,
    content: Any?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = composehelpers.ComposerCalls.run(composer) {
    val stages by TrackingService.stages.collectAsState()
    val stage = stages.find { it.key == tracking?.stage }?.name ?: "Not tracked"
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(title, style = MaterialTheme.typography.subtitle1)
            Text("$stage · revised ${tracking?.revision ?: 0} times", style = MaterialTheme.typography.caption)
            if (defaults and 8 == 0 && content != null) composehelpers.ComposerCalls.slot<@Composable () -> Unit>(content)()
        }
    }
}

/** A topic's card in the same compiled form: its title, then [content] (the topic's stage); a tap runs [onClick]. */
@OptIn(ExperimentalMaterialApi::class)
fun TrackItem(
    title: String,
    @Suppress("UNUSED_PARAMETER") tracking: models.ChapterTopic?,
    onClick: () -> Unit,
    content: Any?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = composehelpers.ComposerCalls.run(composer) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(title, style = MaterialTheme.typography.subtitle1)
            if (defaults and 8 == 0 && content != null) composehelpers.ComposerCalls.slot<@Composable () -> Unit>(content)()
        }
    }
}

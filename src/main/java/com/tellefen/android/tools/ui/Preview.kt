package com.tellefen.android.tools.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.tools.TrackingService

/**
 * The tracking list's sticky header: a preview of the preparation stages, each with the colour
 * its chapters and topics are drawn in.
 */
fun Preview(@Suppress("UNUSED_PARAMETER") changed: Int, composer: Composer) = composehelpers.ComposerCalls.run(composer) {
    val stages by TrackingService.stages.collectAsState()
    Surface(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            stages.forEach { stage ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.size(10.dp).background(stage.color, CircleShape))
                    Text(stage.name, Modifier.padding(start = 4.dp), style = MaterialTheme.typography.caption)
                }
            }
        }
    }
}

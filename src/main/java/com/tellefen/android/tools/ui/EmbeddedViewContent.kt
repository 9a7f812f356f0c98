/*
 * Embeds a classic Android View in Compose with 8dp start and 4dp top padding, and pushes the
 * current item into it through an update callback.
 */
package com.tellefen.android.tools.ui

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.callbacks.SwitchingCallback
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisChartLambda
import model.ToolItem

/** Embedded Android view, updated for the given item. */
@Composable
internal fun EmbeddedViewContent(item: ToolItem) {
    // The keyless factory is created once, while the update callback is re-created only when item
    // changes; AndroidView runs that callback against the same view.
    AndroidView(
        factory = remember { TestAnalysisChartLambda(9) as (Context) -> View },
        modifier = Modifier.padding(
            start = 8.dp,
            top = 4.dp
        ),
        update = remember(item) { SwitchingCallback(29, item) }
    )
}

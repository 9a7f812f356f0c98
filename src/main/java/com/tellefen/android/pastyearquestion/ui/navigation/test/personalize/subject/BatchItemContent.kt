/*
 * Renders one batch row: a one-based "Batch N" title above a dimmed range label. The column is
 * padded 8dp vertically and 16dp horizontally, with 8dp between the two lines. The class is itself
 * a composable lambda, so it can be passed straight as another composable's content.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class BatchItemContent(
    private val batchIndex: Int,
    private val range: Pair<Long, Long>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val contentPadding = 16.dp
        val verticalSpacing = 8.dp
        Column(
            modifier = Modifier.padding(
                vertical = verticalSpacing, horizontal = contentPadding
            ), verticalArrangement = Arrangement.spacedBy(verticalSpacing)
        ) {
            // batchIndex is zero-based, so index 0 shows as Batch 1.
            Text(
                text = "Batch ${batchIndex + 1}", style = MaterialTheme.typography.body2
            )

            // Medium alpha here dims only the range label under the title.
            CompositionLocalProvider(
                LocalContentAlpha provides ContentAlpha.medium,
                content = RangeLabelContent(range = range)
            )
        }
    }
}

/*
 * Shows one batch as a one-based "Batch n" title above its question range, which is indented and
 * dimmed beneath it.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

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

/**
 * Title and question range of one batch.
 */
@Composable
fun BatchRow(
    batchIndex: Int,
    range: Pair<Long, Long>
) {

    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // batchIndex is zero-based, so index 0 is labelled "Batch 1".
        Text(
            text = "Batch ${batchIndex + 1}",
            modifier = Modifier,
            style = MaterialTheme.typography.body2
        )

        // Medium content alpha dims the range text relative to the title.
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            // The pair is printed as "first - second", so range (11, 20) reads "11 - 20".
            Text(
                text = "${range.first} - ${range.second}", modifier = Modifier.padding(
                    horizontal = 24.dp,
                    vertical = 8.dp
                )
            )
        }
    }


}

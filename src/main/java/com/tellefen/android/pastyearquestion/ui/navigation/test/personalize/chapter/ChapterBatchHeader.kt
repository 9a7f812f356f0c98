/*
 * Lays out a bold "Questions Batch" title over a lazy list with one tappable row per batch range.
 * Each row is built by ChapterLazyItem and shares pagePosition, so a tap on any row changes which
 * row is outlined.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun AnimatedVisibilityScope.ChapterBatchHeader(
    pagePosition: MutableIntState,
    batchRanges: State<List<Pair<Long, Long>>>
) {
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(text = "Questions Batch", fontWeight = androidx.compose.ui.text.font.C_2.I)
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Reading the state inside the list builder makes the row count follow each new list
            // of ranges.
            val batches = batchRanges.value
            // All rows get the same null content type, so any row can reuse another row's slot.
            items(
                count = batches.size,
                contentType = ChapterItemAccessor(batches)
            ) { position ->
                ChapterLazyItem(batches, pagePosition, position)
            }
        }
    }
}

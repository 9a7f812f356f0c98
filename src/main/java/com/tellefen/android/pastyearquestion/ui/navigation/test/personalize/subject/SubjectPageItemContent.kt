/*
 * Draws one clickable card per batch in a lazy list. The shared pagePosition state picks which
 * card gets a border, and each card's click action also receives it. Because invoke is an
 * extension on LazyItemScope, callers must call it from inside a lazy item block.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

class SubjectPageItemContent(
    private val items: List<Pair<Long, Long>>,
    private val pagePosition: MutableIntState
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Throws if index is outside items.
        val range = items[index]
        // Only the currently selected batch gets a border
        val border = if (pagePosition.intValue == index) {
            BorderStroke(2.dp, MaterialTheme.colors.primary)
        } else null
        Card(
            onClick = remember(pagePosition, index) {
                PageSelectAction(
                    page = index, pageState = pagePosition
                )
            },
            border = border,
            content = BatchItemContent(
                batchIndex = index,
                range = range
            )
        )
    }
}

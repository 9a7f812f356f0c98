/*
 * Renders one batch row as a clickable card that shows its range as "first-second", so the pair
 * (1, 50) shows as "1-50". Tapping writes this row's index into the shared pagePosition. Every row
 * reading that state then recomposes, so the tapped row gains the 2dp secondary-colour border and
 * the previously selected row loses it.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Z_2
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The opt-in is needed because the Material Card overload that takes onClick is marked
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LazyItemScope.ChapterLazyItem(
    items: List<Pair<Long, Long>>,
    pagePosition: MutableIntState,
    index: Int
) {
    // index must lie within items, or this lookup throws.
    val chapterNode = items[index]
    // The selected batch is outlined.
    val border = if (pagePosition.intValue == index) BorderStroke(2.dp, MaterialTheme.colors.secondary) else null
    Card(
        onClick = {
            pagePosition.intValue = index
        },
        border = border
    ) {
        // The box has 8dp padding at top and bottom and none at the sides; the text adds its own
        // 16dp start inset.
        Box(
            Modifier
                .fillMaxWidth()
                .then(
                    Modifier.padding(
                        0.dp,
                        8.dp,
                        0.dp,
                        8.dp
                    )
                ),
            contentAlignment = Alignment.CenterStart
        ) {
            androidx.compose.material.Text(
                text = "${chapterNode.first}-${chapterNode.second}",
                modifier = Modifier
                    .fillMaxWidth()
                    .then(Modifier.padding(start = 16.dp)),
                color = MaterialTheme.colors.onPrimary,
                fontWeight = FontWeight.Bold
            )

        }
    }
}

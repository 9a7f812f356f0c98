/*
 * Shows items as a line of coloured dots and labels that scrolls sideways, built from the list in
 * itemsState.value.
 */
package com.tellefen.android.tools.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.q0_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import model.ToolItem

/** Row of coloured dots, each followed by its item's label. */
@Composable
internal fun ToolItemListContent(itemsState: q0_2<List<ToolItem>>) {
    // The padding follows horizontalScroll, so it is part of the scrolled content and moves with
    // it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // key adds no layout node, so each dot and its label are separate Row children. spacedBy
        // therefore puts 8dp between a dot and its own label as well as before the next dot.
        // Keying by id keeps each pair's state with its item when the list is reordered, and an
        // empty list leaves only the padded row.
        itemsState.value.forEach { item: ToolItem ->
            key(item.id) {
                Box(
                    modifier = Modifier
                        .size(10.dp)
                        .background(item.color, CircleShape)
                )
                Text(
                    item.label,
                    fontWeight = FontWeight.H
                )
            }
        }
    }
}

/*
 * Renders one category as a padded h6 title above a horizontally scrolling row of its apps. Each
 * app is drawn by ExamCardRow, and the fragment is passed through.
 */
package com.tellefen.android.metadata.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun OurAppsItemContent(
    item: Pair<String, List<OurAppsFragment.App>>,
    fragment: OurAppsFragment
) {
    // The pair splits into the category title and its app list, which is the shape defaultCategory
    // produces.
    val (category, apps) = item
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = category,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            style = MaterialTheme.typography.h6
        )

        // Using content padding instead of a padding modifier lets the row scroll edge to edge,
        // while the first item starts 16 dp in, in line with the title.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The index is ignored and no key is given, so app items are tracked by position.
            itemsIndexed(items = apps) { _, app ->
                ExamCardRow(app, fragment)
            }
        }
    }
}

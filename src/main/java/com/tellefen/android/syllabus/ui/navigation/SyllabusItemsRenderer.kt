/*
 * Renders the syllabus at one list index as a full-width Card holding SyllabusItemContent, and
 * passes fragment and composeView through for the click action.
 */
package com.tellefen.android.syllabus.ui.navigation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import model.Syllabus

@Composable
internal fun LazyItemScope.SyllabusItemsRenderer(
    items: List<Syllabus>,
    index: Int,
    fragment: SyllabusListFragment,
    composeView: ComposeView,
) {
    // An index outside items throws, so it must come from this same list's bounds.
    val item = items[index]
    Card(
        modifier = Modifier.fillMaxWidth(),
    ) {
        SyllabusItemContent(
            item = item,
            composeView = composeView,
            fragment = fragment,
        )
    }
}

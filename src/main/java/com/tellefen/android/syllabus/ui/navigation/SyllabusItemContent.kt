/*
 * Draws one syllabus entry: its title in h6 style above a full-width round button that runs a
 * SyllabusClickAction for this item when tapped.
 */
package com.tellefen.android.syllabus.ui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import model.Syllabus

@Composable
internal fun SyllabusItemContent(
    item: Syllabus,
    composeView: ComposeView,
    fragment: SyllabusListFragment,
) {
    // Uses the same spacing and padding as the placeholder in headerContent, so loading and loaded
    // cards keep one layout.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier
            .padding(16.dp),
    ) {
        Text(
            text = item.title,
            modifier = Modifier
                .fillMaxWidth(),
            style = MaterialTheme.typography.h6,
        )
        // Keyed on fragment, item and composeView, so one click action is reused across
        // recompositions and rebuilt only when one of them changes, which keeps the button's
        // onClick stable.
        val clickEvent = remember(
            fragment,
            item,
            composeView,
        ) {
            SyllabusClickAction(
                item = item,
                composeView = composeView,
                fragment = fragment,
            )
        }
        // The label comes from SyllabusListComposables.buttonLabelContent, the same text the
        // placeholder button shows.
        OutlinedButton(
            onClick = clickEvent,
            shape = CircleShape,
            modifier = Modifier
                .fillMaxWidth(),
            content = SyllabusListComposables.buttonLabelContent,
        )
    }
}

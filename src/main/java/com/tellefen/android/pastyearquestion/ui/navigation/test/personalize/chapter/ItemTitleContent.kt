package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tellefen.android.pastyearquestion.models.PersonalizedPaper

/**
 * Shows the title of a paper, weighted to fill the remaining space of the row.
 */
class ItemTitleContent(
    private val item: PersonalizedPaper.Paper
) {

    @Composable
    operator fun RowScope.invoke() {
        // Weight 1f with fill takes whatever width the row's other children leave, so a long title
        // cannot push its siblings out of the row.
        Text(
            text = item.title,
            modifier = Modifier.weight(weight = 1f, fill = true)
        )
    }
}

/*
 * Draws one chapter as a card for the shared chapters screen. The card shows the title, an
 * optional muted description and a full-width button that starts formula navigation for that
 * chapter. The description is read from the chapter's key-value map under a prefixed key and falls
 * back to the chapter's own description only when the map is null or lacks that key. An empty
 * string hides the description, so a map entry of "" hides it instead of falling back.
 */
package com.tellefen.android.formula.ui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Card
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import exam.content.Chapter

class ChaptersFragment : com.tellefen.android.metadata.ui.common.ChaptersFragment() {

    companion object {
        /**
         * Joined to "description" to form the map key formula_description.
         */
        private const val EXTRA_PREFIX = "formula_"
    }

    override val sourceTag = "formula"

    /**
     * Card uses elevation 1dp and takes its size and placement from the caller's modifier.
     */
    @Composable
    override fun ChapterScreen(
        modifier: Modifier,
        chapter: Chapter,
        hasBack: Boolean,
        fragmentManager: FragmentManager,
        navController: NavController
    ) = Card(
        modifier = modifier,
        elevation = 1.dp
    ) {

        // Children stack top to bottom with 8dp gaps and align to the start edge.
        Column(
            Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = chapter.title,
                style = MaterialTheme.typography.body1
            )

            (chapter.keyValuePairs?.let { it["${EXTRA_PREFIX}description"] } ?: chapter.description)
                ?.takeIf { it.isNotEmpty() }
                ?.let { description ->
                    CompositionLocalProvider(
                        LocalContentAlpha provides ContentAlpha.medium,
                        content = {
                            Text(
                                text = description,
                                style = MaterialTheme.typography.body2
                            )
                        }
                    )
                }

            // Each click builds a FormulaNavigationAction from this controller, the chapter and 0,
            // then invokes it immediately.
            OutlinedButton(
                onClick = {
                    navController.run {
                        FormulaNavigationAction(this, chapter, 0)()
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                shape = CircleShape,
                content = { Text(text = "View formulas") }
            )

        }

    }

}

/*
 * Gives the practice variant of a shared chapters fragment by overriding ChapterScreen and
 * sourceTag. Each chapter is drawn as a card with its title above a full-width, circle-shaped
 * outlined button. Tapping the button calls openPractice with the navigation controller and that
 * chapter.
 */
package com.tellefen.android.practice.ui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import exam.content.Chapter

internal class ChaptersFragment : com.tellefen.android.metadata.ui.common.ChaptersFragment() {

    @Composable
    override fun ChapterScreen(
        modifier: Modifier,
        chapter: Chapter,
        expanded: Boolean,
        fm: FragmentManager,
        navController: NavController
    ) =
        Card(modifier) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    chapter.title, style = MaterialTheme.typography.body1
                )
                // The click lambda is remembered with navController and chapter as keys, so the
                // same instance is reused across recompositions until either key changes; the
                // label comes from NavigationComposables.
                OutlinedButton(
                    onClick = remember(navController, chapter) { { openPractice(navController, chapter) } },
                    modifier = Modifier.fillMaxWidth(),
                    shape = CircleShape,
                    content = NavigationComposables.outlinedButtonComposable
                )
            }
        }

    /**
     * This is the same "practice" tag that SubjectsFragment passes to MetadataApi.subjectsOf when
     * it loads subjects.
     */
    override val sourceTag = "practice"

}

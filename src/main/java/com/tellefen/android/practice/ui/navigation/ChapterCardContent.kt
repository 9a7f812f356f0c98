/*
 * Lays out the inside of a chapter card: the title, then a description only when it is non-empty,
 * then a full-width button. The description is computed by DescriptionProvider inside
 * derivedStateOf. The button's click action is a ChapterNavigateAction. Both are remembered per
 * chapter. The NavController arrives as State, so navigation uses whatever controller the state
 * holds when the button is clicked.
 */
package com.tellefen.android.practice.ui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import exam.content.Subject
import app.keys.NavigationHelper

/** Surface content for each chapter item: title, optional description and the open button. */
@Composable
fun ChapterCardContent(
    chapter: Subject,
    navController: State<NavController>
) {
    Column(
        modifier = Modifier.fillMaxWidth(1f).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(text = chapter.title, style = MaterialTheme.typography.body1)
        // Keyed on chapter so a different chapter rebuilds the state. The provider tries the
        // "practice_description" entry, then the chapter's description, then the empty string.
        val description = remember(chapter) { derivedStateOf(DescriptionProvider(chapter)) }
        // An empty result skips both the description Text and its alpha provider.
        if (description.value.length > 0) {
            val contentColor = LocalContentColor.current
            // Higher alpha when the content color contrasts with the theme, lower otherwise
            val highContrast = if (MaterialTheme.colors.isLight) {
                // For example, in a light theme a content luminance of 0.7 gives true and alpha
                // 0.74, while 0.3 gives false and alpha 0.6.
                NavigationHelper.luminance(contentColor) > 0.5
            } else {
                NavigationHelper.luminance(contentColor) < 0.5
            }
            // Only the description Text inside this block reads the changed alpha; the title above
            // keeps the inherited one.
            CompositionLocalProvider(LocalContentAlpha provides if (highContrast) 0.74f else 0.6f) {
                Text(text = description.value)
            }
        }
        // The click action is remembered per chapter, so recompositions with the same chapter
        // reuse one ChapterNavigateAction.
        Button(
            onClick = remember(chapter) { ChapterNavigateAction(chapter, navController) },
            modifier = Modifier.fillMaxWidth(1f),
            content = NavigationComposables.outlinedButtonComposable
        )
    }
}

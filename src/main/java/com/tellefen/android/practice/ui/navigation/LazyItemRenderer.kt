/*
 * Draws one lazy-list row by taking the Subject at index from items and placing its
 * ChapterCardContent on a full-width Surface. The index must lie within items, since the list
 * lookup throws otherwise.
 */
package com.tellefen.android.practice.ui.navigation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import exam.content.Subject

/** Lazy list item: the chapter at [index] shown on a full-width surface. */
@Composable
fun LazyItemRenderer(
    items: List<Subject>,
    navController: State<NavController>,
    index: Int
) {
    val subject = items[index]
    Surface(
        modifier = Modifier.fillMaxWidth(1f),
        content = { ChapterCardContent(subject, navController) }
    )
}

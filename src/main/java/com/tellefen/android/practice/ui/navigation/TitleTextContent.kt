/*
 * Wraps a title State and reads its value during composition, so the caption Text recomposes when
 * the title changes; call the instance like a function.
 */
package com.tellefen.android.practice.ui.navigation

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class TitleTextContent(private val title: State<String>) {
    @Composable
    operator fun invoke() {
        Text(
            title.value,
            style = MaterialTheme.typography.caption,
        )
    }
}

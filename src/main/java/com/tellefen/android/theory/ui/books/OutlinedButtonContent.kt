/*
 * Wraps a book section so that its title can serve as the RowScope content lambda of a button.
 */
package com.tellefen.android.theory.ui.books

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import exam.content.BookSection

class OutlinedButtonContent(val textSource: BookSection) {
    val content: @Composable RowScope.() -> Unit = {
        Text(text = textSource.title)
    }
}

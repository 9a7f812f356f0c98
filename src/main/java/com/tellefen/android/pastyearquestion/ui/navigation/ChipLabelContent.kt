package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.tellefen.android.core.extensions.toSlug

/** Chip content showing [label] in its slug form. */
fun ChipLabelContent(
    label: String,
): @Composable RowScope.() -> Unit = {
    val slug = label.toSlug()
    Text(slug)
}

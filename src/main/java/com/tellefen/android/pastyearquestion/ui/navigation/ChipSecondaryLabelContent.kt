package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.tellefen.android.core.extensions.languageName

/** Chip content showing the language name for [label]. */
fun ChipSecondaryLabelContent(
    label: String,
): @Composable RowScope.() -> Unit = {
    val languageName = label.languageName()
    Text(languageName)
}

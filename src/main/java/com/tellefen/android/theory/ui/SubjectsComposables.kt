package com.tellefen.android.theory.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/** Fixed labels of the notes' subject list. */
internal object SubjectsComposables {
    /** The label of the button that opens a subject's chapters. */
    val openChaptersButton: @Composable RowScope.() -> Unit = { Text("View chapters") }
}

/*
 * Holds composable lambdas as singleton values, so callers such as SubjectDetailContent and
 * SubjectsFragment reuse one instance instead of building a new lambda on each composition.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object NavigationComposables3 {
    val moreLabelContent: @Composable () -> Unit = { MoreLabelContent() }

    val dropdownItemContent: @Composable RowScope.() -> Unit = { DropdownItemContent() }

    val textContent: @Composable () -> Unit = { TextContent() }
}

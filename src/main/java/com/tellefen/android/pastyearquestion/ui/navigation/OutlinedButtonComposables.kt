/*
 * Keeps the outlined button label and the sync notice as shared composable lambdas, created once
 * with the object.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object OutlinedButtonComposables {
    val outlinedButtonLabel: @Composable RowScope.() -> Unit = { OutlinedButtonLabel() }

    val syncNoticeText: @Composable () -> Unit = { SyncNotice() }
}

/*
 * Supplies the fixed message and labels for a dialog that asks before deleting a test analysis.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object DeleteAnalysisDialogComposables {
	val deleteMessage: @Composable () -> Unit = {
		Text("Do you want to delete this test analysis? It can't be undone.")
	}
	val cancelButton: @Composable RowScope.() -> Unit = { Text("Cancel") }
	val confirmButton: @Composable RowScope.() -> Unit = { Text("Confirm") }
	/**
	 * This has the same text as confirmButton but no RowScope receiver, for plain composable
	 * slots.
	 */
	val confirmText: @Composable () -> Unit = { Text("Confirm") }
}

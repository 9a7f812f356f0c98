/*
 * Provides an empty composable that draws nothing, for slots needing some content.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.runtime.Composable

internal object PlaceholderComposables {
	val placeholderContent: @Composable () -> Unit = {}
}

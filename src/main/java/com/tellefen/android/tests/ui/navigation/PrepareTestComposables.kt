package com.tellefen.android.tests.ui.navigation

import androidx.compose.runtime.Composable

/**
 * Fixed slot contents of the prepare-test screen (PrepareTestTabsContent).
 */
internal object PrepareTestComposables {
    /**
     * The section tab row's divider slot: the tab row is passed this slot instead of its default
     * divider, so no line is drawn under the tabs.
     */
    val tabDivider: @Composable () -> Unit = {}
}

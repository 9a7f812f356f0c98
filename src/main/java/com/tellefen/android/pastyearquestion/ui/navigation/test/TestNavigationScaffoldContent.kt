/*
 * Lays out the navigation buttons in a TabRow, with TestsHistoryButtons.TopBarIcon as the divider.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable

@Composable
fun TestNavigationScaffoldContent(
    isRetakeAvailable: Boolean?,
    fragment: TestNavigationFragment
) {
    TabRow(
        selectedTabIndex = if (isRetakeAvailable != true) 1 else 0,
        divider = TestsHistoryButtons.TopBarIcon
    ) {
        TestNavigationButtonsContent(isRetakeAvailable, fragment)
    }
}

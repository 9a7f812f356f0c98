/*
 * Draws two tabs whose selection follows isRetakeAvailable. The first tab is selected when it is
 * true, the second when it is false, and neither when it is null.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.tellefen.android.metadata.ui.NavigationActionLambda as UiAction

@Suppress("UNCHECKED_CAST")
@Composable
fun TestNavigationButtonsContent(
    isRetakeAvailable: Boolean?,
    fragment: TestNavigationFragment
) {
    Tab(
        selected = isRetakeAvailable == true,
        onClick = remember(fragment) {
            UiAction(21, fragment)
        } as (() -> Unit),
        icon = TestsHistoryButtons.FirstIcon
    )
    Tab(
        selected = isRetakeAvailable == false,
        onClick = remember(fragment) {
            // Action 1 falls into the else branch, which sets the loading flag to false.
            TestNavigationAction(fragment, 1)
        } as (() -> Unit),
        icon = TestsHistoryButtons.SecondIcon
    )
}

/*
 * Draws the tab row for test navigation. Index 0 is selected while showDialogState is true and 1
 * otherwise, the divider is the zero-thickness IndicatorContent, and the tabs come from
 * TestNavigationDialogContent built with the same state and fragment.
 */
package com.tellefen.android.tests.ui.navigation.test

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class TestNavigationFabContent(
    val showDialogState: State<Boolean>,
    val fragment: TestNavigationFragment
) : Function2<Composer, Int, Unit> {
    override fun invoke(it: Composer, i: Int) {
        if ((i and 3) != 2 || !it.skipping) {
            composehelpers.ComposerCalls.run(it) { androidx.compose.material.TabRow(selectedTabIndex = if (!showDialogState.value) 1 else 0, divider = composehelpers.ComposerCalls.slot(TestNavigationComposables.IndicatorContent), tabs = composehelpers.ComposerCalls.lambda(it, -1302090145, TestNavigationDialogContent(showDialogState, fragment))) };
        } else {
            it.skipToGroupEnd();
        };
    }
}

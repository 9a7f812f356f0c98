package com.tellefen.android.tests.ui.navigation.test

import androidx.compose.material.s3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Passes 1 when the dialog is hidden and 0 when it is shown, and wraps TestNavigationDialogContent
 * as a composable lambda built inside this composer.
 */
class TestNavigationFabContent(
    val showDialogState: MutableState<Boolean>,
    val fragment: TestNavigationFragment
) : Function2<Composer, Int, Unit> {
    override fun invoke(it: Composer, i: Int) {
        if ((i and 3) != 2 || !it.skipping) {
            s3_2.b(
                if (!showDialogState.value) 1 else 0,
                null,
                0L,
                0L,
                null,
                TestNavigationComposables.IndicatorContent,
                composehelpers.ComposerCalls.lambda(it, -1302090145, TestNavigationDialogContent(showDialogState, fragment)),
                it,
                1769472,
                30
            );
        } else {
            it.skipToGroupEnd();
        };
    }
}

/*
 * Supplies the two tabs, grid and list, of the test navigation tab row, whose selection mirrors
 * showDialogState: grid is selected when it is true, list when it is false. Each click handler is
 * remembered in its own replace group. It is rebuilt only when the fragment instance changes or
 * nothing is stored yet, so recompositions reuse the same object.
 */
package com.tellefen.android.tests.ui.navigation.test

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.DispatchingAction
import com.tellefen.android.tests.ui.dialogs.DialogAction

class TestNavigationDialogContent(
    val showDialogState: State<Boolean>,
    val fragment: TestNavigationFragment
) : Function2<Composer, Int, Unit> {
    override fun invoke(it: Composer, i: Int) {
        if ((i and 3) != 2 || !it.skipping) {
            val showDialog = showDialogState.value

            // Remembered click action, recreated when the fragment instance changes
            it.startReplaceGroup(-956612832)
            val fragmentChanged = it.changed(fragment)
            var rememberedDismiss = it.rememberedValue()
            // Composer.Empty marks a slot never written, so the first composition always creates
            // DialogAction(5, fragment).
            if (fragmentChanged || rememberedDismiss == Composer.Empty) {
                rememberedDismiss = DialogAction(5, fragment)
                it.updateRememberedValue(rememberedDismiss)
            }
            val onDismiss = rememberedDismiss as () -> Unit
            it.endReplaceGroup()
            val AlertDialogComposable = TestNavigationComposables.GridIconContent

            composehelpers.ComposerCalls.run(it) { androidx.compose.material.Tab(selected = showDialog, onClick = onDismiss, icon = composehelpers.ComposerCalls.slot(AlertDialogComposable)) }
            // Negated so that exactly one of the two tabs is selected at a time.
            val enableCheckControl = !showDialogState.value
            it.startReplaceGroup(-956599007)
            val fragmentChangedAgain = it.changed(fragment)
            var rememberedExit = it.rememberedValue()
            if (fragmentChangedAgain || rememberedExit == Composer.Empty) {
                // Same pattern with DispatchingAction(10, fragment), kept in a separate group so
                // the two remembered values never share a slot.
                rememberedExit = DispatchingAction(10, fragment)
                it.updateRememberedValue(rememberedExit)
            }
            val onClickExitTest = rememberedExit as () -> Unit
            it.endReplaceGroup()
            val DialogComposable = TestNavigationComposables.ListIconContent
            composehelpers.ComposerCalls.run(it) { androidx.compose.material.Tab(selected = enableCheckControl, onClick = onClickExitTest, icon = composehelpers.ComposerCalls.slot(DialogComposable)) }
        } else {
            it.skipToGroupEnd();
        }
    };
}

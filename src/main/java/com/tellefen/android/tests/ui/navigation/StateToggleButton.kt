/*
 * Supplies the content of the analysis dialog's cancel action. It stores one PapersStateAction
 * built from showDialogState and 12, and hands it to L_2.c together with
 * DeleteAnalysisDialogComposables.cancelButton.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.material.L_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.tellefen.android.pastyearquestion.ui.navigation.PapersStateAction
import composehelpers.D
import composehelpers.E
import composehelpers.L
import composehelpers.f
import composehelpers.s
import composehelpers.w

internal class StateToggleButton(private val showDialogState: MutableState<Boolean>) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless (changed and 0b11) equals 0b10 and composer.s() returns true; in
        // that case composer.w() is called instead.
        if (changed and 0b11 != 0b10 || !composer.s()) {
            composer.L(-1063884217)
            var rememberedValue = composer.f()
            // Only the Composer.Empty check guards creation, with no check on showDialogState, so
            // the first stored action is reused on later passes.
            if (rememberedValue == Composer.Empty) {
                rememberedValue = PapersStateAction(showDialogState, 12)
                composer.E(rememberedValue)
            }
            composer.D()
            L_2.c(
                rememberedValue as () -> Unit,
                null,
                false,
                null,
                null,
                null,
                DeleteAnalysisDialogComposables.cancelButton,
                composer,
                805306374,
                510
            )
        } else {
            composer.w()
        }
    }
}

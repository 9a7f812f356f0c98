/*
 * Supplies the content of the analysis dialog's confirm action. It keeps one AnalysisDialogActions
 * with action 1, which launches DeleteAnalysisCoroutine in the dialog's view lifecycle scope when
 * invoked. It hands that action to L_2.c together with
 * DeleteAnalysisDialogComposables.confirmButton.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.material.L_2
import androidx.compose.runtime.Composer
import com.tellefen.android.tests.models.TestAnalysisSummary
import composehelpers.D
import composehelpers.E
import composehelpers.K
import composehelpers.L
import composehelpers.f
import composehelpers.k
import composehelpers.s
import composehelpers.w

/**
 * Button content that deletes the analysis when clicked.
 *
 * @property dialog The dialog the analysis belongs to.
 * @property analysisMetadata The TestAnalysisSummary metadata associated with the analysis.
 */
internal class AnalysisActionButton(
    private val dialog: CheckTestStatusDialog,
    private val analysisMetadata: TestAnalysisSummary
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless (changed and 0b11) equals 0b10 and composer.s() returns true. For
        // example, changed = 2 with s() true goes to composer.w() and draws nothing.
        if (changed and 0b11 != 0b10 || !composer.s()) {
            composer.L(-1063867505)
            val changedBinding = composer.k(dialog)
            val changedMetadata = composer.K(analysisMetadata)
            var rememberedValue = composer.f()
            // A new AnalysisDialogActions is built when the check on dialog or on analysisMetadata
            // reports true, or when the stored value is Composer.Empty. A new dialog or summary
            // therefore gets its own action.
            if (changedBinding or changedMetadata || rememberedValue == Composer.Empty) {
                rememberedValue = AnalysisDialogActions(
                    dialog = dialog,
                    analysisMetadata = analysisMetadata,
                    action = 1
                )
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
                DeleteAnalysisDialogComposables.confirmButton,
                composer,
                805306368,
                510
            )
        } else {
            composer.w()
        }
    }
}

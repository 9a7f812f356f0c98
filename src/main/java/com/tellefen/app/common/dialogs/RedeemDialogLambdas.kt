package com.tellefen.app.common.dialogs

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.z0_2
import composehelpers.TextUnits as q_2
import androidx.compose.runtime.j_2
import composehelpers.l
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisRouteLambda
import com.tellefen.app.common.ViewFactoryLambda
import utils.DeviceUtils

/**
 * Composable lambdas used by the redeem dialog.
 */
object RedeemDialogLambdas {
    /**
     * Skips only when changed and 0x11 equals 16 and composer.skipping is true; 0x11 gives 17 and
     * always emits the fixed text.
     */
    val understandButtonLambda = androidx.compose.runtime.internal.composableLambdaInstance(-1287547164, false) { OutlinedButton: z0_2, composer: j_2, changed: Int ->
        val changed1 = changed and 0x11
        if (changed1 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "I understand") }
        }
    }

    /** [understandButtonLambda] in the slot form the dialog's Button takes. */
    val buttonContentLambda: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit
        get() = composehelpers.ComposerCalls.slot(understandButtonLambda)

    /**
     * changed = 2 or 6 leaves low bits 2, so the title can be skipped while composer.skipping
     * holds; 1, 3 or 7 always draw it.
     */
    val firstTitleLambda = androidx.compose.runtime.internal.composableLambdaInstance(994271631, false) { composer: j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // secondTitleLambda and thirdTitleLambda repeat this exact call with their own
            // resource, so a padding, line height or style change here does not reach them.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = DeviceUtils.localizedString(2131952176, composer), modifier = (androidx.compose.ui.Modifier).padding(horizontal = androidx.compose.ui.unit.Dp(16f), vertical = androidx.compose.ui.unit.Dp(0.0f)), lineHeight = composehelpers.ComposerCalls.textUnit(q_2.G(18f, 4294967296L)), style = composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography).l) }
        }
    }

    val secondTitleLambda = androidx.compose.runtime.internal.composableLambdaInstance(1318379192, false) { composer: j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = DeviceUtils.localizedString(2131952178, composer), modifier = (androidx.compose.ui.Modifier).padding(horizontal = androidx.compose.ui.unit.Dp(16f), vertical = androidx.compose.ui.unit.Dp(0.0f)), lineHeight = composehelpers.ComposerCalls.textUnit(q_2.G(18f, 4294967296L)), style = composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography).l) }
        }
    }

    val thirdTitleLambda = androidx.compose.runtime.internal.composableLambdaInstance(119643927, false) { composer: j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = DeviceUtils.localizedString(2131952179, composer), modifier = (androidx.compose.ui.Modifier).padding(horizontal = androidx.compose.ui.unit.Dp(16f), vertical = androidx.compose.ui.unit.Dp(0.0f)), lineHeight = composehelpers.ComposerCalls.textUnit(q_2.G(18f, 4294967296L)), style = composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography).l) }
        }
    }

    val androidViewLambda = androidx.compose.runtime.internal.composableLambdaInstance(-1079091338, false) { composer: j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Factory and update callbacks are remembered once
            composer.startReplaceGroup(1347400944)
            // rememberedValue() returns Composer.Empty until this slot holds a value, so
            // ViewFactoryLambda(4) is built on first composition and the stored instance is reused
            // afterwards.
            var factory = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (factory === empty) {
                factory = ViewFactoryLambda(4)
                composer.updateRememberedValue(factory)
            }
            composer.endReplaceGroup()
            val modifier = (androidx.compose.ui.Modifier).padding(horizontal = androidx.compose.ui.unit.Dp(16f), vertical = androidx.compose.ui.unit.Dp(0.0f))
            // A second replace group with its own key keeps the update callback in a separate
            // slot, filled by the same Empty check with TestAnalysisRouteLambda(27).
            composer.startReplaceGroup(1347412358)
            var update = composer.rememberedValue()
            if (update === empty) {
                update = TestAnalysisRouteLambda(27)
                composer.updateRememberedValue(update)
            }
            composer.endReplaceGroup()
            // Both remembered values come back as Any?, so they are cast to the factory and update
            // function types passed to AndroidViews.b.
            @Suppress("UNCHECKED_CAST")
            composehelpers.AndroidViews.b(
                factory as (android.content.Context) -> android.view.View,
                modifier,
                update as (android.view.View) -> Unit,
                composer,
                438,
                0
            )
        }
    }
}

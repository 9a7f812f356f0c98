/*
 * Emits one underlined, caption-styled text with 16dp horizontal padding and no vertical padding.
 * Its click modifier is built by z_2.b around a ChapterAction that holds the dialog. invoke is a
 * composable body that takes a composer and changed flags. It either skips the whole group or
 * builds the text, reuses or creates the click action in the composer's remembered slot, and emits
 * Text.
 */
package com.tellefen.app.common.dialogs

import kotlin.jvm.functions.Function2 as p_2
import androidx.compose.foundation.layout.padding
import composehelpers.Clickables as z_2
import androidx.compose.material.S3_2
import androidx.compose.runtime.j_2
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterAction

/** Clickable text shown in the pass-required dialog on builds that are not from the Play Store. */
class DismissButtonContent(
    val dialog: PassRequiredDialog,
) : p_2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as j_2
        // When the low two bits of the changed flags equal 2 and the composer is skipping, the
        // previous output of this group is kept and nothing is rebuilt.
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val text = utils.DeviceUtils.localizedString(2131952242, composer)
            val padded = (androidx.compose.ui.Modifier).padding(horizontal = androidx.compose.ui.unit.Dp(16f), vertical = androidx.compose.ui.unit.Dp(0.0f))
            // The replace group wraps only the remembered click action, so its slot stays at the
            // same place in each composition.
            composer.startReplaceGroup(749243279)
            val currentDialog = dialog
            val dialogChanged = composer.changed(currentDialog)
            var onClick = composer.rememberedValue()
            // The action is rebuilt only when the dialog compares as changed or the slot is still
            // empty on first composition. Otherwise the stored instance is reused, so the
            // clickable modifier gets the same action across recompositions.
            if (dialogChanged || onClick === androidx.compose.runtime.Composer.Empty) {
                onClick = ChapterAction(17, currentDialog)
                composer.updateRememberedValue(onClick)
            }
            val clickAction = onClick as Function0<*>
            composer.endReplaceGroup()
            val clickableModifier = z_2.b(padded, false, null, clickAction, 7)
            val textColor = resources.ColorResources.colorResource(2131100454, composer)
            val textStyle = (composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography) as S3_2).caption
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = text, modifier = clickableModifier, color = composehelpers.ComposerCalls.color(textColor), textDecoration = androidx.compose.ui.text.style.TextDecoration.Underline, style = textStyle) }
        }
        return Unit
    }
}

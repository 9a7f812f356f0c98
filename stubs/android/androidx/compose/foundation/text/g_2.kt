/*
 * Stand-in for foundation's BasicTextFieldKt under its minified name g_2: a(value, onValueChange,
 * modifier, enabled, readOnly, textStyle, keyboardOptions, keyboardActions, singleLine, maxLines,
 * minLines, visualTransformation, onTextLayout, interactionSource, cursorBrush, decorationBox,
 * composer, changed, changed1, mask) is BasicTextField on a String; a set mask bit takes the served
 * default.
 */
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package androidx.compose.foundation.text

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import composehelpers.ComposerCalls
import composehelpers.DecompiledArgs.isDefault
import composehelpers.DecompiledArgs.modifier

object g_2 {
    @JvmStatic
    fun a(
        value: String, onValueChange: Any, modifier: Any?, enabled: Boolean, readOnly: Boolean, textStyle: Any?,
        keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
        visualTransformation: Any?, onTextLayout: Any?, interactionSource: Any?, cursorBrush: Any?,
        decorationBox: Any?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        val single = !isDefault(mask, 8) && singleLine
        BasicTextField(
            value = value,
            onValueChange = onValueChange as (String) -> Unit,
            modifier = if (isDefault(mask, 2)) androidx.compose.ui.Modifier else modifier(modifier),
            enabled = isDefault(mask, 3) || enabled,
            readOnly = !isDefault(mask, 4) && readOnly,
            textStyle = if (isDefault(mask, 5) || textStyle == null) TextStyle.Default else textStyle as TextStyle,
            keyboardOptions = if (isDefault(mask, 6) || keyboardOptions == null) KeyboardOptions.Default else keyboardOptions as KeyboardOptions,
            keyboardActions = if (isDefault(mask, 7) || keyboardActions == null) KeyboardActions.Default else keyboardActions as KeyboardActions,
            singleLine = single,
            maxLines = if (isDefault(mask, 9)) (if (single) 1 else Int.MAX_VALUE) else maxLines,
            minLines = if (isDefault(mask, 10)) 1 else minLines,
            visualTransformation = if (isDefault(mask, 11) || visualTransformation == null) VisualTransformation.None
                else visualTransformation as VisualTransformation,
            onTextLayout = if (isDefault(mask, 12) || onTextLayout == null) ({}) else onTextLayout as (TextLayoutResult) -> Unit,
            interactionSource = if (isDefault(mask, 13)) null else interactionSource as MutableInteractionSource?,
            cursorBrush = if (isDefault(mask, 14) || cursorBrush == null) SolidColor(Color.Black) else cursorBrush as Brush,
            decorationBox = if (isDefault(mask, 15) || decorationBox == null) ({ inner -> inner() })
                else ComposerCalls.slot<@Composable (@Composable () -> Unit) -> Unit>(decorationBox),
        )
    }
}

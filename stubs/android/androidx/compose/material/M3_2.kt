/*
 * Stand-in for material's OutlinedTextFieldKt under its minified name M3_2, as the decompiled
 * gift-card redeem form (RedeemGiftCardContent) calls it: a = OutlinedTextField(value: String,
 * onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon,
 * trailingIcon, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine,
 * maxLines, minLines, interactionSource, shape, colors), then the composer, the changed flags and
 * the default mask. A parameter whose mask bit is set takes the served field's own default.
 */
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package androidx.compose.material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import composehelpers.ComposerCalls
import composehelpers.DecompiledArgs.isDefault
import composehelpers.DecompiledArgs.modifier

object M3_2 {
    @JvmStatic
    fun a(
        value: String?, onValueChange: Function1<String, *>, modifier: Any?, enabled: Boolean, readOnly: Boolean,
        textStyle: Any?, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, isError: Boolean,
        visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean,
        maxLines: Int, minLines: Int, interactionSource: Any?, shape: Any?, colors: Any?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        fun slot(index: Int, content: Any?): (@Composable () -> Unit)? =
            if (isDefault(mask, index) || content == null) null else ComposerCalls.slot<@Composable () -> Unit>(content)
        val singleLineValue = !isDefault(mask, 14) && singleLine
        // A null value shows as an empty field in this stub, whereas material's OutlinedTextField
        // declares its value as a non-null String and so has no null case.
        OutlinedTextField(
            value = value.orEmpty(),
            onValueChange = { onValueChange(it) },
            modifier = if (isDefault(mask, 2)) Modifier else modifier(modifier),
            enabled = isDefault(mask, 3) || enabled,
            readOnly = !isDefault(mask, 4) && readOnly,
            textStyle = if (isDefault(mask, 5) || textStyle == null) LocalTextStyle.current else textStyle as TextStyle,
            label = slot(6, label),
            placeholder = slot(7, placeholder),
            leadingIcon = slot(8, leadingIcon),
            trailingIcon = slot(9, trailingIcon),
            isError = !isDefault(mask, 10) && isError,
            visualTransformation = if (isDefault(mask, 11) || visualTransformation == null) VisualTransformation.None
                else visualTransformation as VisualTransformation,
            keyboardOptions = if (isDefault(mask, 12) || keyboardOptions == null) KeyboardOptions.Default
                else keyboardOptions as KeyboardOptions,
            keyboardActions = if (isDefault(mask, 13) || keyboardActions == null) KeyboardActions.Default
                else keyboardActions as KeyboardActions,
            singleLine = singleLineValue,
            maxLines = if (isDefault(mask, 15)) (if (singleLineValue) 1 else Int.MAX_VALUE) else maxLines,
            minLines = if (isDefault(mask, 16)) 1 else minLines,
            interactionSource = if (isDefault(mask, 17)) null else interactionSource as MutableInteractionSource?,
            shape = if (isDefault(mask, 18) || shape == null) TextFieldDefaults.OutlinedTextFieldShape else shape as Shape,
            colors = if (isDefault(mask, 19) || colors == null) TextFieldDefaults.outlinedTextFieldColors()
                else colors as TextFieldColors,
        )
    }
}

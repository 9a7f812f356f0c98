@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package composehelpers

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Chip
import androidx.compose.material.ChipColors
import androidx.compose.material.ChipDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/*
 * Material's Chip as the decompiled chip rows call it (ChipKt, minified `androidx.compose.material.W_2`):
 * the files import this object under the minified name, so their calls stay as written.
 */
object ChipCalls {
    /**
     * Chip(onClick, modifier, enabled, interactionSource, shape, border, colors, leadingIcon,
     * content) with the caller's composer; a parameter whose bit is set in [mask] keeps its default.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?,
        shape: Shape?, border: BorderStroke?, colors: ChipColors?, leadingIcon: Any?, content: Any,
        composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        Chip(
            onClick = onClick,
            modifier = if (mask and 2 != 0) Modifier else modifier ?: Modifier,
            enabled = if (mask and 4 != 0) true else enabled,
            shape = if (mask and 16 != 0 || shape == null) MaterialTheme.shapes.small.copy(androidx.compose.foundation.shape.CornerSize(percent = 50)) else shape,
            border = if (mask and 32 != 0) null else border,
            colors = if (mask and 64 != 0 || colors == null) ChipDefaults.chipColors() else colors,
            leadingIcon = if (mask and 128 != 0) null else leadingIcon as (@androidx.compose.runtime.Composable () -> Unit)?,
            content = ComposerCalls.slot<@androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit>(content),
        )
    }
}

/*
 * rememberSaveable as the decompiled code calls it (minified `androidx.compose.material.pullrefresh.q_2.J`
 * in the files that import it by that short name): inputs, an optional key, the initial value's
 * factory, the composer, changed flags and default mask.
 */
object SaveableCalls {
    @Suppress("UNUSED_PARAMETER")
    fun J(inputs: Array<Any?>, key: String?, init: () -> Any?, composer: Composer, changed: Int, mask: Int): Any =
        ComposerCalls.value(composer) {
            androidx.compose.runtime.saveable.rememberSaveable(*inputs, key = if (mask and 2 != 0) null else key) { init()!! }
        }
}

/*
 * Material's OutlinedTextField as the decompiled forms call it (minified `androidx.compose.material.M3_2`,
 * imported under that name): the twenty parameters, the composer, two changed words and the default mask.
 */
object TextFieldCalls {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: Any?, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, isError: Boolean,
        visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int,
        minLines: Int, interactionSource: Any?, shape: Any?, colors: Any?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        androidx.compose.material.OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier ?: Modifier,
            enabled = mask and 8 != 0 || enabled,
            readOnly = mask and 16 == 0 && readOnly,
            label = label as (@androidx.compose.runtime.Composable () -> Unit)?,
            placeholder = placeholder as (@androidx.compose.runtime.Composable () -> Unit)?,
            leadingIcon = if (mask and 256 != 0) null else leadingIcon as (@androidx.compose.runtime.Composable () -> Unit)?,
            trailingIcon = if (mask and 512 != 0) null else trailingIcon as (@androidx.compose.runtime.Composable () -> Unit)?,
            isError = mask and 1024 == 0 && isError,
            visualTransformation = (if (mask and 2048 != 0) null else visualTransformation as? androidx.compose.ui.text.input.VisualTransformation)
                ?: androidx.compose.ui.text.input.VisualTransformation.None,
            keyboardOptions = keyboardOptions as? androidx.compose.foundation.text.KeyboardOptions
                ?: androidx.compose.foundation.text.KeyboardOptions.Default,
            singleLine = mask and 16384 == 0 && singleLine,
            maxLines = if (mask and 32768 == 0) maxLines else if (mask and 16384 == 0 && singleLine) 1 else Int.MAX_VALUE,
            minLines = if (mask and 65536 != 0) 1 else minLines,
        )
    }
}

/*
 * Material's Card as the decompiled cards call it (minified `androidx.compose.material.O_2.a`):
 * modifier, shape, background colour (0 for the theme's surface), border, elevation in dp, content,
 * then the composer, changed flags and default mask.
 */
object CardCalls {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(
        modifier: Modifier?, shape: Shape?, backgroundColor: Long, border: BorderStroke?, elevation: Float,
        content: Any, composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        androidx.compose.material.Card(
            modifier = modifier ?: Modifier,
            shape = if (mask and 2 != 0 || shape == null) MaterialTheme.shapes.medium else shape,
            backgroundColor = if (mask and 4 != 0) MaterialTheme.colors.surface else androidx.compose.ui.graphics.Color(backgroundColor.toULong()),
            border = border,
            elevation = androidx.compose.ui.unit.Dp(if (mask and 16 != 0) 1f else elevation),
            content = content as @androidx.compose.runtime.Composable () -> Unit,
        )
    }
}

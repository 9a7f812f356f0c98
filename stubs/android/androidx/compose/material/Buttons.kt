/*
 * Stand-ins for material's ButtonKt (L_2), IconButtonKt (A1_2) and MenuKt (z_2) under their
 * minified names, as the decompiled files call them: the arguments they pass, then the composer,
 * the changed flags and the default mask, whose bits follow the served function's full parameter
 * list. A parameter whose mask bit is set takes the served function's own default.
 * L_2 (one holder for the text button the PYQ files call and the others): a = Button(onClick,
 * modifier, enabled, interactionSource, elevation, shape, border, colors,
 * contentPadding, content); b = Button(onClick, modifier, enabled, shape, colors, content);
 * c = TextButton(onClick, modifier, enabled, shape, colors, contentPadding, content).
 * A1_2.a = IconButton(onClick, modifier, enabled, interactionSource, content).
 * z_2: a = DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties,
 * content); b = DropdownMenuItem(onClick, modifier, enabled, contentPadding, interactionSource, content).
 */
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package androidx.compose.material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import composehelpers.ComposerCalls
import composehelpers.DecompiledArgs.isDefault
import composehelpers.DecompiledArgs.modifier

object L_2 {
    @JvmStatic
    fun a(
        onClick: Any, modifier: Any?, enabled: Boolean, interactionSource: Any?, elevation: Any?, shape: Any?,
        border: Any?, colors: Any?, contentPadding: Any?, content: Any, composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        Button(
            onClick = onClick as () -> Unit,
            modifier = if (isDefault(mask, 1)) Modifier else modifier(modifier),
            enabled = isDefault(mask, 2) || enabled,
            interactionSource = if (isDefault(mask, 3)) null else interactionSource as MutableInteractionSource?,
            elevation = if (isDefault(mask, 4)) ButtonDefaults.elevation() else elevation as ButtonElevation?,
            shape = if (isDefault(mask, 5) || shape == null) MaterialTheme.shapes.small else shape as Shape,
            border = if (isDefault(mask, 6)) null else border as BorderStroke?,
            colors = if (isDefault(mask, 7) || colors == null) ButtonDefaults.buttonColors() else colors as ButtonColors,
            contentPadding = if (isDefault(mask, 8) || contentPadding == null) ButtonDefaults.ContentPadding
                else contentPadding as PaddingValues,
            content = ComposerCalls.slot<@Composable RowScope.() -> Unit>(content),
        )
    }

    @JvmStatic
    fun b(
        onClick: Any, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, content: Any,
        composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        Button(
            onClick = onClick as () -> Unit,
            modifier = if (isDefault(mask, 1)) Modifier else modifier(modifier),
            enabled = isDefault(mask, 2) || enabled,
            shape = if (isDefault(mask, 5) || shape == null) MaterialTheme.shapes.small else shape as Shape,
            colors = if (isDefault(mask, 7) || colors == null) ButtonDefaults.buttonColors() else colors as ButtonColors,
            content = ComposerCalls.slot<@Composable RowScope.() -> Unit>(content),
        )
    }

    @JvmStatic
    fun c(
        onClick: Any, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, contentPadding: Any?, content: Any,
        composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        TextButton(
            onClick = onClick as () -> Unit,
            modifier = if (isDefault(mask, 1)) Modifier else modifier(modifier),
            enabled = isDefault(mask, 2) || enabled,
            shape = if (isDefault(mask, 5) || shape == null) MaterialTheme.shapes.small else shape as Shape,
            colors = if (isDefault(mask, 7) || colors == null) ButtonDefaults.textButtonColors() else colors as ButtonColors,
            contentPadding = if (isDefault(mask, 8) || contentPadding == null) ButtonDefaults.TextButtonContentPadding
                else contentPadding as PaddingValues,
            content = ComposerCalls.slot<@Composable RowScope.() -> Unit>(content),
        )
    }
}

object A1_2 {
    @JvmStatic
    fun a(
        onClick: Any, modifier: Any?, enabled: Boolean, interactionSource: Any?, content: Any,
        composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        IconButton(
            onClick = onClick as () -> Unit,
            modifier = if (isDefault(mask, 1)) Modifier else modifier(modifier),
            enabled = isDefault(mask, 2) || enabled,
            interactionSource = if (isDefault(mask, 3)) null else interactionSource as MutableInteractionSource?,
            content = ComposerCalls.slot<@Composable () -> Unit>(content),
        )
    }
}

object z_2 {
    @JvmStatic
    fun a(
        expanded: Boolean, onDismissRequest: Any, modifier: Any?, offset: Any?, scrollState: Any?, properties: Any?,
        content: Any, composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        // Unlike material's DropdownMenu, whose offset is a DpOffset, this stub also takes the
        // offset as a packed Long: the high 32 bits are the x float and the low 32 bits the y
        // float, each read as dp.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismissRequest as () -> Unit,
            modifier = if (isDefault(mask, 2)) Modifier else modifier(modifier),
            offset = if (isDefault(mask, 3) || offset == null) DpOffset(0.dp, 0.dp)
                else offset as? DpOffset ?: DpOffset((offset as Long).let { Float.fromBits((it shr 32).toInt()) }.dp,
                    Float.fromBits((offset and 0xffffffffL).toInt()).dp),
            scrollState = if (isDefault(mask, 4) || scrollState == null) rememberScrollState() else scrollState as ScrollState,
            properties = if (isDefault(mask, 5) || properties == null) PopupProperties(focusable = true) else properties as PopupProperties,
            content = ComposerCalls.slot<@Composable ColumnScope.() -> Unit>(content),
        )
    }

    @JvmStatic
    fun b(
        onClick: Any, modifier: Any?, enabled: Boolean, contentPadding: Any?, interactionSource: Any?, content: Any,
        composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        DropdownMenuItem(
            onClick = onClick as () -> Unit,
            modifier = if (isDefault(mask, 1)) Modifier else modifier(modifier),
            enabled = isDefault(mask, 2) || enabled,
            contentPadding = if (isDefault(mask, 3) || contentPadding == null) MenuDefaults.DropdownMenuItemContentPadding
                else contentPadding as PaddingValues,
            interactionSource = if (isDefault(mask, 4)) null else interactionSource as MutableInteractionSource?,
            content = ComposerCalls.slot<@Composable RowScope.() -> Unit>(content),
        )
    }
}

/*
 * Stand-in for material's FloatingActionButtonKt under its minified name x1_2, as the quiz home's
 * floating content calls it: the arguments it passes, then the composer, the changed flags and the
 * default mask (bit n for the n-th parameter; a set bit takes the served function's own default).
 * a = ExtendedFloatingActionButton(text, onClick, modifier, icon, interactionSource, shape,
 * backgroundColor, contentColor, elevation); b = FloatingActionButton(onClick, modifier,
 * interactionSource, shape, backgroundColor, contentColor, elevation, content).
 */
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package androidx.compose.material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import composehelpers.ComposerCalls
import composehelpers.DecompiledArgs.color
import composehelpers.DecompiledArgs.isDefault
import composehelpers.DecompiledArgs.modifier

object x1_2 {
    @JvmStatic
    fun a(
        text: Any, onClick: Any, modifier: Any?, icon: Any?, interactionSource: Any?, shape: Any?,
        backgroundColor: Long, contentColor: Long, elevation: Any?, composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        val background = if (isDefault(mask, 6)) MaterialTheme.colors.secondary else color(backgroundColor)
        // A null shape or elevation with its mask bit clear takes the default pill shape or
        // FloatingActionButtonDefaults.elevation() here, while the served
        // ExtendedFloatingActionButton declares both as non-null.
        ExtendedFloatingActionButton(
            text = ComposerCalls.slot<@Composable () -> Unit>(text),
            onClick = onClick as () -> Unit,
            modifier = if (isDefault(mask, 2)) Modifier else modifier(modifier),
            icon = if (isDefault(mask, 3) || icon == null) null else ComposerCalls.slot<@Composable () -> Unit>(icon),
            interactionSource = if (isDefault(mask, 4)) null else interactionSource as MutableInteractionSource?,
            shape = if (isDefault(mask, 5) || shape == null) MaterialTheme.shapes.small.copy(CornerSize(percent = 50)) else shape as Shape,
            backgroundColor = background,
            contentColor = if (isDefault(mask, 7)) contentColorFor(background) else color(contentColor),
            elevation = if (isDefault(mask, 8) || elevation == null) FloatingActionButtonDefaults.elevation()
                else elevation as FloatingActionButtonElevation,
        )
    }

    @JvmStatic
    fun b(
        onClick: Any, modifier: Any?, interactionSource: Any?, shape: Any?, backgroundColor: Long, contentColor: Long,
        elevation: Any?, content: Any, composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        val background = if (isDefault(mask, 4)) MaterialTheme.colors.secondary else color(backgroundColor)
        // As in a, a null shape or elevation falls back to its default, though the served
        // FloatingActionButton declares both as non-null.
        FloatingActionButton(
            onClick = onClick as () -> Unit,
            modifier = if (isDefault(mask, 1)) Modifier else modifier(modifier),
            interactionSource = if (isDefault(mask, 2)) null else interactionSource as MutableInteractionSource?,
            shape = if (isDefault(mask, 3) || shape == null) MaterialTheme.shapes.small.copy(CornerSize(percent = 50)) else shape as Shape,
            backgroundColor = background,
            contentColor = if (isDefault(mask, 5)) contentColorFor(background) else color(contentColor),
            elevation = if (isDefault(mask, 6) || elevation == null) FloatingActionButtonDefaults.elevation()
                else elevation as FloatingActionButtonElevation,
            content = ComposerCalls.slot<@Composable () -> Unit>(content),
        )
    }
}

/*
 * Stand-in for material's CardKt under its minified name O_2: a = Card(modifier, shape,
 * backgroundColor, border, elevation, content), b = the clickable Card(onClick, modifier, shape,
 * backgroundColor, border, elevation, content), each followed by the composer, the changed flags
 * and the default mask (whose bits follow the served Card's full parameter list). A parameter
 * whose mask bit is set takes the served Card's own default.
 */
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package androidx.compose.material

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import composehelpers.ComposerCalls
import composehelpers.DecompiledArgs.color
import composehelpers.DecompiledArgs.dp
import composehelpers.DecompiledArgs.isDefault
import composehelpers.DecompiledArgs.modifier

object O_2 {
    /** Card(modifier 0, shape 1, backgroundColor 2, [contentColor 3], border 4, elevation 5, content). */
    @JvmStatic
    fun a(
        modifier: Any?, shape: Any?, backgroundColor: Any?, border: Any?, elevation: Any?, content: Any,
        composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        val background = if (isDefault(mask, 2)) MaterialTheme.colors.surface else color(backgroundColor)
        Card(
            modifier = if (isDefault(mask, 0)) Modifier else modifier(modifier),
            shape = if (isDefault(mask, 1) || shape == null) MaterialTheme.shapes.medium else shape as Shape,
            backgroundColor = background,
            contentColor = contentColorFor(background),
            border = if (isDefault(mask, 4)) null else border as BorderStroke?,
            elevation = if (isDefault(mask, 5)) 1.dp else dp(elevation),
            content = ComposerCalls.slot<@Composable () -> Unit>(content),
        )
    }

    /** Card(onClick 0, modifier 1, [enabled 2], shape 3, backgroundColor 4, [contentColor 5], border 6,
     * elevation 7, [interactionSource 8], content). */
    @OptIn(ExperimentalMaterialApi::class)
    @JvmStatic
    fun b(
        onClick: Any, modifier: Any?, shape: Any?, backgroundColor: Any?, border: Any?, elevation: Any?, content: Any,
        composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        val background = if (isDefault(mask, 4)) MaterialTheme.colors.surface else color(backgroundColor)
        Card(
            onClick = onClick as () -> Unit,
            modifier = if (isDefault(mask, 1)) Modifier else modifier(modifier),
            shape = if (isDefault(mask, 3) || shape == null) MaterialTheme.shapes.medium else shape as Shape,
            backgroundColor = background,
            contentColor = contentColorFor(background),
            border = if (isDefault(mask, 6)) null else border as BorderStroke?,
            elevation = if (isDefault(mask, 7)) 1.dp else dp(elevation),
            content = ComposerCalls.slot<@Composable () -> Unit>(content),
        )
    }
}

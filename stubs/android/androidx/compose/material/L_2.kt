/*
 * Stand-in for material's ButtonKt under its minified name L_2, as the decompiled files call its
 * text button: c = TextButton(onClick, modifier, enabled, shape, colors, contentPadding, content)
 * with the composer, the changed flags and the default mask. The mask bits follow the served
 * parameter order (onClick 0, modifier 1, enabled 2, interactionSource 3, elevation 4, shape 5,
 * border 6, colors 7, contentPadding 8, content 9); a set bit takes the served default.
 */
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package androidx.compose.material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import composehelpers.ComposerCalls
import composehelpers.DecompiledArgs.isDefault
import composehelpers.DecompiledArgs.modifier

object L_2 {
    /** TextButton(onClick, modifier, enabled, shape, colors, contentPadding, content). */
    @JvmStatic
    fun c(
        onClick: () -> Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, contentPadding: Any?,
        content: Any, composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        TextButton(
            onClick = { onClick() },
            modifier = if (isDefault(mask, 1)) androidx.compose.ui.Modifier else modifier(modifier),
            enabled = isDefault(mask, 2) || enabled,
            shape = if (isDefault(mask, 5) || shape == null) MaterialTheme.shapes.small else shape as Shape,
            colors = if (isDefault(mask, 7) || colors == null) ButtonDefaults.textButtonColors() else colors as ButtonColors,
            contentPadding = if (isDefault(mask, 8) || contentPadding == null) ButtonDefaults.TextButtonContentPadding
                else contentPadding as PaddingValues,
            content = ComposerCalls.slot<@Composable RowScope.() -> Unit>(content),
        )
    }
}

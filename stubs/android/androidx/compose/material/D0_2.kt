/*
 * Stand-in for material's DividerKt under its minified name D0_2: a = Divider(modifier, color,
 * thickness, startIndent), then the composer, the changed flags and the default mask; a set mask
 * bit takes the served Divider's own default.
 */
@file:Suppress("UNUSED_PARAMETER")

package androidx.compose.material

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import composehelpers.ComposerCalls
import composehelpers.DecompiledArgs.color
import composehelpers.DecompiledArgs.dp
import composehelpers.DecompiledArgs.isDefault
import composehelpers.DecompiledArgs.modifier

object D0_2 {
    @JvmStatic
    fun a(modifier: Any?, color: Any?, thickness: Any?, startIndent: Any?, composer: Composer, changed: Int, mask: Int) =
        ComposerCalls.run(composer) {
            Divider(
                modifier = modifier(modifier),
                color = if (isDefault(mask, 1)) MaterialTheme.colors.onSurface.copy(alpha = 0.12f) else color(color),
                thickness = if (isDefault(mask, 2)) 1.dp else dp(thickness),
                startIndent = if (isDefault(mask, 3)) 0.dp else dp(startIndent),
            )
        }
}

/*
 * Stand-in for material's IconKt under its minified name B1_2: a = Icon(painter, contentDescription,
 * modifier, tint), b = Icon(imageVector, contentDescription, modifier, tint), then the composer, the
 * changed flags and the default mask. A parameter whose mask bit is set takes the served Icon's own
 * default (the modifier, and the tint LocalContentColor at LocalContentAlpha).
 */
@file:Suppress("UNUSED_PARAMETER")

package androidx.compose.material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import composehelpers.ComposerCalls
import composehelpers.DecompiledArgs.color
import composehelpers.DecompiledArgs.isDefault
import composehelpers.DecompiledArgs.modifier

object B1_2 {
    @JvmStatic
    fun a(
        painter: Painter, contentDescription: String?, modifier: Any?, tint: Any?,
        composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = if (isDefault(mask, 2)) Modifier else modifier(modifier),
            tint = if (isDefault(mask, 3)) LocalContentColor.current.copy(alpha = LocalContentAlpha.current) else color(tint),
        )
    }

    @JvmStatic
    fun b(
        imageVector: ImageVector, contentDescription: String?, modifier: Any?, tint: Any?,
        composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        Icon(
            imageVector = imageVector,
            contentDescription = contentDescription,
            modifier = if (isDefault(mask, 2)) Modifier else modifier(modifier),
            tint = if (isDefault(mask, 3)) LocalContentColor.current.copy(alpha = LocalContentAlpha.current) else color(tint),
        )
    }
}

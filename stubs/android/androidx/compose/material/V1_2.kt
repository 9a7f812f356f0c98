/*
 * Stand-in for material's ProgressIndicatorKt under its minified name V1_2: b =
 * CircularProgressIndicator(modifier, color, strokeWidth, backgroundColor, strokeCap) as the
 * decompiled files call it: (strokeWidth, strokeCap, changed, mask, color, backgroundColor,
 * composer, modifier). Mask bits follow the served parameter order (modifier 0, color 1,
 * strokeWidth 2, backgroundColor 3, strokeCap 4); a set bit takes the served default.
 */
@file:Suppress("UNUSED_PARAMETER")

package androidx.compose.material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import composehelpers.ComposerCalls
import composehelpers.DecompiledArgs.color
import composehelpers.DecompiledArgs.dp
import composehelpers.DecompiledArgs.isDefault
import composehelpers.DecompiledArgs.modifier

object V1_2 {
    @JvmStatic
    fun b(
        strokeWidth: Any?, strokeCap: Int, changed: Int, mask: Int, color: Any?, backgroundColor: Any?,
        composer: Composer, modifier: Any?,
    ) = ComposerCalls.run(composer) {
        CircularProgressIndicator(
            modifier = if (isDefault(mask, 0)) Modifier else modifier(modifier),
            color = if (isDefault(mask, 1)) MaterialTheme.colors.primary else color(color),
            strokeWidth = if (isDefault(mask, 2)) ProgressIndicatorDefaults.StrokeWidth else dp(strokeWidth),
            backgroundColor = if (isDefault(mask, 3)) Color.Transparent else color(backgroundColor),
            strokeCap = if (isDefault(mask, 4)) StrokeCap.Square else when (strokeCap) {
                0 -> StrokeCap.Butt
                1 -> StrokeCap.Round
                else -> StrokeCap.Square
            },
        )
    }
}

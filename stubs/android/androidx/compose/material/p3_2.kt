/*
 * Stand-in for material's TabRowDefaults under its minified name p3_2, as the decompiled tab rows
 * call it: `p3_2.a` is the defaults object and `b` its Indicator(modifier, height, color) with the
 * composer, the changed flags and the default mask; `a` is its Divider(modifier, thickness, color).
 * A parameter whose mask bit is set takes the
 * served Indicator's own default (height 2.dp, the content colour).
 */
@file:Suppress("UNUSED_PARAMETER")

package androidx.compose.material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import composehelpers.ComposerCalls

object p3_2 {
    @JvmField
    val a: Defaults = Defaults

    object Defaults {
        /** TabRowDefaults.Indicator(modifier, height, color). */
        @JvmStatic
        fun b(modifier: Modifier?, height: Float, color: Long, composer: Composer, changed: Int, mask: Int) =
            ComposerCalls.run(composer) {
                TabRowDefaults.Indicator(
                    modifier = if (mask and 1 != 0 || modifier == null) Modifier else modifier,
                    height = if (mask and 2 != 0) TabRowDefaults.IndicatorHeight else Dp(height),
                    color = if (mask and 4 != 0) LocalContentColor.current else ComposerCalls.color(color),
                )
            }

        /** TabRowDefaults.Divider(modifier, thickness, color). */
        @JvmStatic
        fun a(modifier: Modifier?, thickness: Number, color: Long, composer: Composer, changed: Int, mask: Int) =
            ComposerCalls.run(composer) {
                TabRowDefaults.Divider(
                    modifier = if (mask and 1 != 0 || modifier == null) Modifier else modifier,
                    thickness = if (mask and 2 != 0) TabRowDefaults.DividerThickness else Dp(thickness.toFloat()),
                    color = if (mask and 4 != 0) LocalContentColor.current.copy(alpha = TabRowDefaults.DividerOpacity)
                    else ComposerCalls.color(color),
                )
            }
    }
}

/*
 * Stand-in for foundation-layout's PaddingKt under its minified name p0_2, as the decompiled files
 * call it (dp values as plain numbers): f = padding(all), g = padding(horizontal, vertical),
 * h = the same with its default mask, i = padding(start, top, end, bottom), j = the same with its
 * default mask, e = padding(PaddingValues), a = PaddingValues(horizontal, vertical) with its
 * default mask. A set mask bit takes the served default, 0.dp.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import composehelpers.DecompiledArgs.dp
import composehelpers.DecompiledArgs.isDefault
import composehelpers.DecompiledArgs.modifier

object p0_2 {
    private fun orDefault(value: Any?, mask: Int, bit: Int): Dp = if (isDefault(mask, bit)) 0.dp else dp(value)

    @JvmStatic
    fun f(modifier: Any?, all: Any?): Modifier = modifier(modifier).padding(dp(all))

    @JvmStatic
    fun i(modifier: Any?, start: Any?, top: Any?, end: Any?, bottom: Any?): Modifier =
        modifier(modifier).padding(dp(start), dp(top), dp(end), dp(bottom))

    @JvmStatic
    fun g(modifier: Any?, horizontal: Any?, vertical: Any?): Modifier =
        modifier(modifier).padding(horizontal = dp(horizontal), vertical = dp(vertical))

    @JvmStatic
    fun h(modifier: Any?, horizontal: Any?, vertical: Any?, mask: Int): Modifier =
        modifier(modifier).padding(horizontal = orDefault(horizontal, mask, 0), vertical = orDefault(vertical, mask, 1))

    @JvmStatic
    fun j(modifier: Any?, start: Any?, top: Any?, end: Any?, bottom: Any?, mask: Int): Modifier =
        modifier(modifier).padding(
            start = orDefault(start, mask, 0), top = orDefault(top, mask, 1),
            end = orDefault(end, mask, 2), bottom = orDefault(bottom, mask, 3),
        )

    @JvmStatic
    fun e(modifier: Any?, paddingValues: PaddingValues): Modifier = modifier(modifier).padding(paddingValues)

    @JvmStatic
    fun a(horizontal: Any?, vertical: Any?, mask: Int): PaddingValues =
        PaddingValues(horizontal = orDefault(horizontal, mask, 0), vertical = orDefault(vertical, mask, 1))
}

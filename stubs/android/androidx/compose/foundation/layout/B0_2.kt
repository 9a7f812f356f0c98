/*
 * Stand-in for foundation-layout's SizeKt under its minified name B0_2, as the decompiled files
 * call it: c = the whole-size fill modifier, d = fillMaxWidth(fraction), e = fillMaxHeight(),
 * f = height(dp), l = size(dp), p = width(dp); sizes come as plain dp numbers.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import composehelpers.DecompiledArgs.dp
import composehelpers.DecompiledArgs.modifier

object B0_2 {
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun d(modifier: Any?, fraction: Float): Modifier = modifier(modifier).fillMaxWidth(fraction)

    @JvmStatic
    fun e(modifier: Any?): Modifier = modifier(modifier).fillMaxHeight()

    @JvmStatic
    fun f(modifier: Any?, height: Any?): Modifier = modifier(modifier).height(dp(height))

    @JvmStatic
    fun l(modifier: Any?, size: Any?): Modifier = modifier(modifier).size(dp(size))

    @JvmStatic
    fun p(modifier: Any?, width: Any?): Modifier = modifier(modifier).width(dp(width))
}

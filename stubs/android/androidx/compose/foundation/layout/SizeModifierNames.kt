/*
 * Stand-in for foundation-layout's SizeKt modifiers under their minified names, in the extension
 * form the decompiled Kotlin calls them (the same names as B0_2's members): d = fillMaxWidth(fraction),
 * f = height(dp), p = width(dp).
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

fun Modifier.d(fraction: Float): Modifier = fillMaxWidth(fraction)

fun Modifier.f(height: Dp): Modifier = height(height)

fun Modifier.p(width: Dp): Modifier = width(width)

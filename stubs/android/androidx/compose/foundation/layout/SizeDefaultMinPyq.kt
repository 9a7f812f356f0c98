/*
 * Stand-in for foundation-layout's SizeKt.defaultMinSize under the minified name B0_2.b, as the
 * decompiled note rows call it: b(modifier, minWidth, minHeight, mask), sizes as plain dp numbers;
 * a set mask bit leaves that size at its default (Dp.Unspecified). An extension on the B0_2
 * stand-in object, so that file stays as it is.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import composehelpers.DecompiledArgs.dp
import composehelpers.DecompiledArgs.isDefault
import composehelpers.DecompiledArgs.modifier

fun B0_2.b(modifier: Any?, minWidth: Any?, minHeight: Any?, mask: Int): Modifier =
    modifier(modifier).defaultMinSize(
        minWidth = if (isDefault(mask, 0)) Dp.Unspecified else dp(minWidth),
        minHeight = if (isDefault(mask, 1)) Dp.Unspecified else dp(minHeight),
    )

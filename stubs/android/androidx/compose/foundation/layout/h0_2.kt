/*
 * Stand-in for foundation-layout's IntrinsicKt under its minified name h0_2, as the decompiled
 * Home website card calls it: b = height(IntrinsicSize.Min), so the row is as tall as its
 * tallest child and a child filling the height fills that.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import composehelpers.DecompiledArgs.modifier

object h0_2 {
    @JvmStatic
    fun b(modifier: Any?): Modifier = modifier(modifier).height(IntrinsicSize.Min)
}

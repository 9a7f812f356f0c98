/*
 * Stand-in for foundation-layout's BoxKt under its minified name j_2, as the decompiled files call
 * it: a(modifier, composer, changed) = Box(modifier), the box with no content (a sized, drawn
 * marker); e(alignment, propagateMinConstraints) = the served maybeCachedBoxMeasurePolicy, the
 * measure policy an inlined Box lays its children out with.
 */
@file:Suppress("UNUSED_PARAMETER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import composehelpers.ComposerCalls
import composehelpers.DecompiledArgs.modifier

object j_2 {
    /** Box(modifier): an empty box that only takes the modifier's size and drawing. */
    @JvmStatic
    fun a(modifier: Any?, composer: Composer, changed: Int) = ComposerCalls.run(composer) {
        Box(modifier(modifier))
    }

    /** The Box measure policy for [alignment] (cached for the default propagateMinConstraints). */
    @JvmStatic
    fun e(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

/*
 * Stand-in for a minified material holder, i1_2, whose a_5.a(visible, modifier) the decompiled
 * ProgressIndicatorContent calls: a linear progress bar, drawn while
 * visible, then the composer, the changed flags and the default mask (bit 1: the modifier).
 */
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package androidx.compose.material

import androidx.compose.runtime.Composer
import composehelpers.ComposerCalls
import composehelpers.DecompiledArgs.modifier

object i1_2 {
    object a_5 {
        @JvmStatic
        fun a(visible: Boolean, modifier: Any?, composer: Composer, changed: Int, mask: Int) =
            ComposerCalls.run(composer) {
                if (visible) LinearProgressIndicator(modifier = modifier(modifier))
            }
    }
}

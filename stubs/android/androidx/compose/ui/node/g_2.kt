/*
 * Stand-in for compose-ui's ComposeUiNode companion under its minified name g_2.a_2 (internal to
 * Kotlin callers of ui): b_4 the node constructor, d_4/e_4/f/g the setters for the modifier, the
 * composition locals, the measure policy and the composite key hash, as the decompiled
 * hand-built layouts hand them to the composer.
 */
package androidx.compose.ui.node

import composehelpers.ComposerCalls

object g_2 {
    /** The companion instance itself, which the decompiled layouts null-check (`g_2.k.getClass()`). */
    @JvmField val k: Any = a_2

    object a_2 {
        @JvmField val b_4: () -> Any = ComposerCalls.Constructor
        @JvmField val d_4: Any = ComposerCalls.SetModifier
        @JvmField val e_4: Any = ComposerCalls.SetResolvedCompositionLocals
        @JvmField val f: Any = ComposerCalls.SetMeasurePolicy
        @JvmField val g: Any = ComposerCalls.SetCompositeKeyHash
    }
}

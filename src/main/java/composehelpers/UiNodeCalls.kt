package composehelpers

import androidx.compose.runtime.Composer

/*
 * The layout-node code of the decompiled composables reads ComposeUiNode's factory and setters
 * through `ComposeUiNode.Companion` (minified `androidx.compose.ui.node.g_2`, companion `a_2`) and the
 * composer's key hash through `androidx.compose.runtime.r0_2`. The files import these objects under
 * the minified names, so those calls stay as written; each member hands on to [ComposerCalls].
 */

/** ComposeUiNode.Companion under its minified accessor names. */
object UiNodeCalls {
    object a_2 {
        /** The node constructor. */
        fun a(): () -> Any = ComposerCalls.Constructor
        fun b(): Any = ComposerCalls.SetCompositeKeyHash
        fun c(): Any = ComposerCalls.SetMeasurePolicy
        fun d(): Any = ComposerCalls.SetModifier
        fun e(): Any = ComposerCalls.SetResolvedCompositionLocals

        /** The same, as the property reads of other decompiled files name them. */
        val b_4: () -> Any get() = ComposerCalls.Constructor
        val d_4: Any get() = ComposerCalls.SetModifier
        val e_4: Any get() = ComposerCalls.SetResolvedCompositionLocals
        val f: Any get() = ComposerCalls.SetMeasurePolicy
        val g: Any get() = ComposerCalls.SetCompositeKeyHash
    }
}

/** The runtime's composer helpers: p() the current compound key hash, q() the invalid-applier failure. */
object RuntimeCalls {
    fun p(composer: Composer): Int = ComposerCalls.compoundKeyHash(composer)
    fun q(): Nothing = ComposerCalls.invalidApplier()
}

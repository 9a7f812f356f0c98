@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package composehelpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.material.Typography

/**
 * Lets the decompiled composables (plain classes whose `invoke(composer, changed)` is not itself
 * @Composable) call the real Compose API in place: a @Composable lambda compiles to a
 * `(Composer, Int) -> R` function, so it is run with the caller's composer. tools/compose-map.txt
 * points the minified calls here.
 */
object ComposerCalls {
    /** The material theme's typography local (internal to Kotlin callers of material). */
    val LocalTypography: ProvidableCompositionLocal<Typography> get() = androidx.compose.material.LocalTypography

    /** ComposeUiNode (internal to Kotlin callers of ui) and its setters, as the layout code uses them. */
    val Constructor: () -> Any get() = ComposeUiNode.Constructor
    val SetModifier: Any get() = ComposeUiNode.SetModifier
    val SetResolvedCompositionLocals: Any get() = ComposeUiNode.SetResolvedCompositionLocals
    val SetMeasurePolicy: Any get() = ComposeUiNode.SetMeasurePolicy
    val SetCompositeKeyHash: Any get() = ComposeUiNode.SetCompositeKeyHash

    /** Updater.set: writes [value] through [setter] when inserting or when it changed. */
    @Suppress("UNCHECKED_CAST")
    fun <V> set(composer: Composer, value: V, setter: Any) {
        Updater<ComposeUiNode>(composer).set(value, setter as ComposeUiNode.(V) -> Unit)
    }

    /** Composer.consume, opted in (it is internal Compose API). */
    @OptIn(InternalComposeApi::class)
    fun <T> consume(composer: Composer, local: CompositionLocal<T>): T = composer.consume(local)

    /** Runs a composable call in [composer]'s current group. */
    @Suppress("UNCHECKED_CAST")
    fun run(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    /** Runs a composable call that returns a value (state, measure policy, scope). */
    @Suppress("UNCHECKED_CAST")
    fun <T> value(composer: Composer, content: @Composable () -> T): T =
        (content as (Composer, Int) -> T)(composer, 1)

    /** The runtime's answer to a node built under a foreign applier. */
    fun invalidApplier(): Nothing = error("Invalid applier")
}

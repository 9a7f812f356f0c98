@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package composehelpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.material.Typography

/**
 * Lets the decompiled composables (plain classes whose `invoke(composer, changed)` is not itself
 * @Composable) call the real Compose API in place: a @Composable lambda compiles to a
 * `(Composer, Int) -> R` function, so it is run with the caller's composer. The minified calls
 * point here.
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

    /**
     * rememberComposableLambda(key, tracked = true, block): the decompiled content lambdas passed
     * on as slot content; typed by the slot that takes them. A block that is a composable lambda
     * object already (a function returning a `@Composable` lambda) is handed on as it is: wrapped,
     * the outer object would call it through a checked cast to its own arity, which fails for
     * content with a receiver or parameters.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> lambda(composer: Composer, key: Int, block: Any): T =
        if (block is androidx.compose.runtime.internal.ComposableLambda) block as T
        else value(composer) { androidx.compose.runtime.internal.rememberComposableLambda(key, true, block) } as T

    /** Column's and Row's measure policies (published for Compose's inline layouts only). */
    fun columnMeasurePolicy(composer: Composer, arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal): MeasurePolicy =
        value(composer) { androidx.compose.foundation.layout.columnMeasurePolicy(arrangement, alignment) }

    fun rowMeasurePolicy(composer: Composer, arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical): MeasurePolicy =
        value(composer) { androidx.compose.foundation.layout.rowMeasurePolicy(arrangement, alignment) }

    /** rememberCoroutineScope's parts: the scope, and the remembered holder that cancels it. */
    fun createCompositionCoroutineScope(composer: Composer): CoroutineScope =
        androidx.compose.runtime.createCompositionCoroutineScope(EmptyCoroutineContext, composer)

    fun scopeCanceller(scope: CoroutineScope): Any = CompositionScopedCoroutineScopeCanceller(scope)

    fun coroutineScope(canceller: Any?): CoroutineScope = (canceller as CompositionScopedCoroutineScopeCanceller).coroutineScope

    /** Composer.compoundKeyHash, opted in (internal Compose API). */
    @OptIn(InternalComposeApi::class)
    fun compoundKeyHash(composer: Composer): Int = composer.compoundKeyHash

    /** A colour argument: the decompiled packed value, or a Color already. */
    fun color(value: Long): Color = Color(value.toULong())
    fun color(value: Color): Color = value

    /** A text-unit argument: the decompiled packed value (sp or em with its unit bits). */
    fun textUnit(value: Long): TextUnit = TextUnit(value)
    fun textUnit(value: TextUnit): TextUnit = value

    /** A TextOverflow argument from its decompiled int. */
    fun overflow(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        4 -> TextOverflow.StartEllipsis
        5 -> TextOverflow.MiddleEllipsis
        else -> TextOverflow.Clip
    }
    fun overflow(value: TextOverflow): TextOverflow = value

    /**
     * A decompiled composable lambda object handed on as slot content of the type the slot takes.
     * Unchecked on purpose: a checked cast of a ComposableLambda to a composable function type with a
     * receiver or parameters fails, as Kotlin reads a function's arity from the first FunctionN
     * interface it implements (Function2 for a ComposableLambda).
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> slot(content: Any): T = content as T

    /** The runtime's answer to a node built under a foreign applier. */
    fun invalidApplier(): Nothing = error("Invalid applier")
}

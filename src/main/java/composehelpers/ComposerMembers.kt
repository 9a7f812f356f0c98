@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package composehelpers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

/*
 * Composer's members under the minified names the decompiled composables call them by where the
 * composer is not named `composer` (a restart group's `restartGroup.s()` and the like), so those
 * call sites stay as written. Imported one by one by the files that use them.
 */

/** Composer.changed. */
fun Composer.k(value: Any?): Boolean = changed(value)

/** Composer.changedInstance. */
fun Composer.K(value: Any?): Boolean = changedInstance(value)

/** Composer.skipping. */
fun Composer.s(): Boolean = skipping

/** Composer.skipToGroupEnd. */
fun Composer.w() = skipToGroupEnd()

/** Composer.endRestartGroup: the scope to hand the restart lambda to, or null. */
fun Composer.W(): ScopeUpdateScope? = endRestartGroup()

/** Composer.compoundKeyHash. */
@OptIn(InternalComposeApi::class)
val Composer.P: Int get() = compoundKeyHash

/** Composer.currentCompositionLocalMap. */
fun Composer.Q(): CompositionLocalMap = currentCompositionLocalMap

/** Composer.startReusableNode. */
fun Composer.r() = startReusableNode()

/** Composer.inserting. */
val Composer.O: Boolean get() = inserting

/** Composer.createNode. */
fun <T> Composer.t(factory: () -> T) = createNode(factory)

/** Composer.useNode. */
fun Composer.B() = useNode()

/** Composer.rememberedValue. */
fun Composer.f(): Any? = rememberedValue()

/** Composer.endNode (the decompiled form passes the end's is-node flag, always true here). */
fun Composer.U(@Suppress("UNUSED_PARAMETER") isNode: Boolean) = endNode()

/** Composer.startReplaceGroup. */
fun Composer.L(key: Int) = startReplaceGroup(key)

/** Composer.endReplaceGroup. */
fun Composer.D() = endReplaceGroup()

/** Composer.updateRememberedValue. */
fun Composer.E(value: Any?) = updateRememberedValue(value)

/** Composer.inserting. */
fun Composer.l(): Boolean = inserting

/** Composer.consume. */
@OptIn(InternalComposeApi::class)
fun <T> Composer.y(local: androidx.compose.runtime.CompositionLocal<T>): T = consume(local)

/** Composer.applier. */
fun Composer.u(): androidx.compose.runtime.Applier<*> = applier

/** Composer.endNode. */
fun Composer.J() = endNode()

/** Composer.currentCompositionLocalMap. */
fun Composer.A(): CompositionLocalMap = currentCompositionLocalMap

/** Composer.compoundKeyHash. */
@OptIn(InternalComposeApi::class)
fun Composer.F(): Int = compoundKeyHash

/** Composer.startRestartGroup. */
fun Composer.o(key: Int): Composer = startRestartGroup(key)

/** Composer.startMovableGroup / endMovableGroup. */
fun Composer.p(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)
fun Composer.H() = endMovableGroup()

/** Composer.changed for an Int (the decompiled `composer.h(index)`). */
fun Composer.h(value: Int): Boolean = changed(value)

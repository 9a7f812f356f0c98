/*
 * Stand-ins for compose-runtime's static holders under their minified names, as the decompiled
 * files call them:
 * - Z0_2.b(setter, composer, value): Updater.set on the node being emitted.
 * - v_2 (SnapshotStateKt and friends): b = collectAsState(StateFlow), d = derivedStateOf,
 *   f = mutableStateOf(value, policy), g = rememberUpdatedState, k = updateChangedFlags.
 * - r0_2.q(): the runtime's error for a node emitted under a foreign applier.
 * - y_2.a(provided, content, composer, changed): CompositionLocalProvider.
 * - S_2 (EffectsKt): d = LaunchedEffect(key), e = LaunchedEffect(key1, key2),
 *   f = the composition's coroutine scope (rememberCoroutineScope's part).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNUSED_PARAMETER", "UNCHECKED_CAST")

package androidx.compose.runtime

import composehelpers.ComposerCalls
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

object Z0_2 {
    @JvmStatic
    fun <V> b(setter: Any, composer: Composer, value: V) = ComposerCalls.set(composer, value, setter)

    /** A long boxed for decompiled Java that returns it as an Object (ChapterCountSource). */
    @JvmStatic
    fun a(value: Long): Any = value
}

object v_2 {
    @JvmStatic
    fun <T> b(flow: StateFlow<T>, composer: Composer): State<T> = ComposerCalls.value(composer) { flow.collectAsState() }

    @JvmStatic
    fun <T> d(calculation: () -> T): State<T> = derivedStateOf(calculation)

    @JvmStatic
    fun <T> f(value: T, policy: SnapshotMutationPolicy<T>?): MutableState<T> =
        mutableStateOf(value, policy ?: structuralEqualityPolicy())

    @JvmStatic
    fun <T> g(value: T, composer: Composer): State<T> = ComposerCalls.value(composer) { rememberUpdatedState(value) }

    @JvmStatic
    fun k(flags: Int): Int = updateChangedFlags(flags)
}

object r0_2 {
    @JvmStatic
    fun q(): Nothing = ComposerCalls.invalidApplier()
}

object y_2 {
    @JvmStatic
    fun a(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) =
        ComposerCalls.run(composer) { CompositionLocalProvider(value, content = ComposerCalls.slot(content)) }
}

object S_2 {
    @JvmStatic
    fun d(block: Any, composer: Composer, key: Any?) =
        ComposerCalls.run(composer) { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }

    @JvmStatic
    fun e(key1: Any?, key2: Any?, block: Any, composer: Composer) =
        ComposerCalls.run(composer) { LaunchedEffect(key1, key2, block as suspend CoroutineScope.() -> Unit) }

    @JvmStatic
    fun f(composer: Composer): CoroutineScope = ComposerCalls.createCompositionCoroutineScope(composer)
}

/*
 * Members of the minified compose-runtime holders (see RuntimeHolders.kt) that the decompiled test
 * navigation screen also calls: r0_2.b is the structural equality policy mutableStateOf uses by
 * default; S_2.b(key1, key2, effect, composer) is DisposableEffect(key1, key2, effect).
 */
@file:Suppress("UNCHECKED_CAST")

package androidx.compose.runtime

import composehelpers.ComposerCalls

val r0_2.b: SnapshotMutationPolicy<Any?>
    get() = structuralEqualityPolicy()

fun S_2.b(key1: Any?, key2: Any?, effect: Any, composer: Composer) =
    ComposerCalls.run(composer) {
        DisposableEffect(key1, key2, effect as DisposableEffectScope.() -> DisposableEffectResult)
    }

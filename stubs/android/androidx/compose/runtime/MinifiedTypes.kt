/*
 * Minified names of served library types, as the decompiled files import them; each
 * stands for the served type it names (R8 renamed them in the build the files come from).
 */
package androidx.compose.runtime

typealias j_2 = androidx.compose.runtime.Composer
typealias k_2 = androidx.compose.runtime.Composer
typealias d_2<N> = androidx.compose.runtime.Applier<N>
typealias J0 = androidx.compose.runtime.ScopeUpdateScope
typealias u1_2<T> = androidx.compose.runtime.State<T>
typealias x1_2<T> = androidx.compose.runtime.SnapshotMutationPolicy<T>
typealias q0_2<T> = androidx.compose.runtime.MutableState<T>
typealias n0_2 = androidx.compose.runtime.MutableIntState
typealias D0_2 = androidx.compose.runtime.CompositionLocalMap

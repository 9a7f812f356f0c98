/*
 * Compose animation types (animation-core, served) under the minified names the decompiled PYQ
 * components use: T_2 is MutableTransitionState (as the files that import it by name
 * alias it).
 */
package androidx.compose.animation.core

typealias T_2<S> = MutableTransitionState<S>

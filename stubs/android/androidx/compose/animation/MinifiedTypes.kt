/*
 * Minified names of served library types, as the decompiled files import them; each
 * stands for the served type it names (R8 renamed them in the build the files come from).
 */
package androidx.compose.animation

typealias u_2 = androidx.compose.animation.AnimatedVisibilityScope

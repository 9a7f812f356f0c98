/*
 * Compose animation types (animation-core, served) under the minified names the merged app routers
 * use: h_2 is Animation, whose minified b() is durationNanos.
 */
package androidx.compose.animation.core

typealias h_2 = Animation<*, *>

fun Animation<*, *>.b(): Long = durationNanos

/*
 * Stand-in for compose animation-core's Easing under the minified role name B_2 the merged app
 * classes implement: a(fraction) is Easing.transform(fraction).
 */
package androidx.compose.animation.core

interface B_2 : Easing {
    fun a(a: Float): Float

    override fun transform(fraction: Float): Float = a(fraction)
}

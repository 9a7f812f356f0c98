/*
 * Stand-in for a compose-foundation role under its minified name r0_2, as the merged app classes
 * implement it: a single Float-to-Float mapping a(value), the member those classes give it.
 */
package androidx.compose.foundation

interface r0_2 {
    fun a(a: Float): Float
}

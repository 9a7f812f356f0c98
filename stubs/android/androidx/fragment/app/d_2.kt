/*
 * Stand-in for androidx.fragment's DefaultSpecialEffectsController under its minified name d_2, for
 * its nested effect type g_2 (a transition effect an operation waits on).
 */
package androidx.fragment.app

open class d_2 {
    open class g_2
}

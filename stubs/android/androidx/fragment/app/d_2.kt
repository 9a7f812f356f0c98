/*
 * Stand-in for androidx.fragment's DefaultSpecialEffectsController under its minified name d_2, the
 * controller of one fragment container: a(operation) applies an operation's final state to its
 * fragment's view once the operation has run; g_2 is a transition effect an operation waits on (c
 * its transition infos), h_2 one such info (a its operation).
 */
package androidx.fragment.app

import android.view.ViewGroup

open class d_2(@JvmField val container: ViewGroup) {
    fun a(operation: M_2.c_2) {
        val view = operation.c.view ?: return
        operation.a.a(view, container)
    }

    open class g_2(@JvmField val c: List<h_2>)

    open class h_2(@JvmField val a: M_2.b_2)
}

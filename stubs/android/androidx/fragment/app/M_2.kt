/*
 * Stand-in for androidx.fragment's SpecialEffectsController (internal state there) under its minified
 * name M_2: b the pending operations, c the running ones. b_2 is an operation (c its fragment, a the
 * state its view ends in), c_2 one that runs effects: c(effect) completes an effect, and the
 * operation completes once none is left.
 */
package androidx.fragment.app

import android.view.View
import android.view.ViewGroup

open class M_2 {
    @JvmField val b: MutableList<b_2> = ArrayList()
    @JvmField val c: MutableList<b_2> = ArrayList()

    open class b_2(@JvmField val a: State, @JvmField val c: Fragment) {
        var isComplete = false
            private set
        private val completionListeners = ArrayList<Runnable>()

        fun addCompletionListener(listener: Runnable) {
            completionListeners.add(listener)
        }

        fun complete() {
            if (isComplete) return
            isComplete = true
            completionListeners.forEach { it.run() }
        }

        /** The state an operation leaves its fragment's view in. */
        enum class State {
            REMOVED, VISIBLE, GONE, INVISIBLE;

            /** Puts view in this state; a view made visible is added to container when it has no parent. */
            fun a(view: View, container: ViewGroup) {
                when (this) {
                    REMOVED -> (view.parent as? ViewGroup)?.removeView(view)
                    VISIBLE -> {
                        if (view.parent == null) container.addView(view)
                        view.visibility = View.VISIBLE
                    }
                    GONE -> view.visibility = View.GONE
                    INVISIBLE -> view.visibility = View.INVISIBLE
                }
            }
        }
    }

    open class c_2(a: State, c: Fragment) : b_2(a, c) {
        @JvmField val effects: MutableList<d_2.g_2> = ArrayList()

        fun c(effect: d_2.g_2) {
            if (effects.remove(effect) && effects.isEmpty()) {
                complete()
            }
        }
    }
}

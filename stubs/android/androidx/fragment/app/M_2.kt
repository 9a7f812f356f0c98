/*
 * Stand-in for androidx.fragment's SpecialEffectsController (internal state there) under its minified
 * name M_2: b the pending operations, c the running ones. b_2 is an operation, c_2 one that runs
 * effects: c(effect) completes an effect, and the operation completes once none is left.
 */
package androidx.fragment.app

open class M_2 {
    @JvmField val b: MutableList<b_2> = ArrayList()
    @JvmField val c: MutableList<b_2> = ArrayList()

    open class b_2 {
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
    }

    open class c_2 : b_2() {
        @JvmField val effects: MutableList<d_2.g_2> = ArrayList()

        fun c(effect: d_2.g_2) {
            if (effects.remove(effect) && effects.isEmpty()) {
                complete()
            }
        }
    }
}

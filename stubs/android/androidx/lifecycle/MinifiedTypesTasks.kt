/*
 * Served lifecycle types under the minified names the merged app routers (DispatchTask,
 * androidx.work.impl.z_2) use: M_2 is ProcessLifecycleOwner, J_2 is MutableLiveData, and t_2.a_2
 * holds Lifecycle.Event's values (a typealias cannot reach a nested class, so t_2 is a holder).
 */
package androidx.lifecycle

typealias M_2 = ProcessLifecycleOwner

typealias J_2<T> = MutableLiveData<T>

object t_2 {
    object a_2 {
        @JvmField val ON_PAUSE = Lifecycle.Event.ON_PAUSE
        @JvmField val ON_STOP = Lifecycle.Event.ON_STOP
    }
}

/*
 * Stand-in for a gRPC-core internal (io.grpc.internal, not served: Firestore's transport, which the
 * app does not build) under its minified name h_2, as the merged app router SwitchTask's kind 12
 * reads it: e is a pending scheduled task, as gRPC's SynchronizationContext.ScheduledHandle (a its
 * runnable, whose c and b tell whether it was cancelled or has started; a() cancels it), d the
 * reference the router drops with it.
 */
package io.grpc.internal

import java.util.concurrent.ScheduledFuture

class h_2 {
    @JvmField var e: Handle? = null
    @JvmField var d: Any? = null

    class Task(private val runnable: Runnable) : Runnable {
        @JvmField var c = false
        @JvmField var b = false

        override fun run() {
            if (c) return
            b = true
            runnable.run()
        }
    }

    class Handle(@JvmField val a: Task, private val future: ScheduledFuture<*>) {
        /** Cancels the task: a cancelled task never runs, even when its time comes. */
        fun a() {
            a.c = true
            future.cancel(false)
        }
    }
}

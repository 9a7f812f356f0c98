/*
 * Queues work on executor b: b() posts a LaunchRunnable for the id, while c() posts an n_2 built
 * from a, the id, false and the reason; a() passes -512.
 */
package androidx.work.impl

import runnables.LaunchRunnable
import taskexecutor.WorkTaskExecutor

class y_2(
    val a: i,
    val b: WorkTaskExecutor,
) : x_2 {

    override fun a(workSpecId: o_2) {
        c(workSpecId, -512)
    }

    fun b(workSpecId: o_2) {
        val runnable = LaunchRunnable(this, workSpecId, null, 1)
        b.executeOnBackground(runnable)
    }

    fun c(workSpecId: o_2, reason: Int) {
        val runnable = androidx.work.impl.utils.n_2(
            a,
            workSpecId,
            false,
            reason
        )
        b.executeOnBackground(runnable)
    }
}

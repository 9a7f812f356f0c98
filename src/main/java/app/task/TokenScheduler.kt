/*
 * Keeps one delayed timeout per token. schedule records a kind 0 DispatchRunnable in pending under
 * lock and asks DelayedRunner to run it after 90 minutes, and cancel removes that runnable and
 * withdraws it from the runner.
 */
package app.task

import androidx.work.impl.o_2
import androidx.work.impl.y_2
import scheduling.DelayedRunner
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class TokenScheduler(
    runnableScheduler: DelayedRunner,
    @JvmField val processor: y_2
) {
    @JvmField
    val scheduler: DelayedRunner = runnableScheduler
    @JvmField
    val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(90L)
    @JvmField
    val lock: Any = Any()
    @JvmField
    val pending: LinkedHashMap<o_2, Runnable> = LinkedHashMap()

    fun schedule(token: o_2) {
        val runnable =
            DispatchRunnable(this, 0, token)
        // Scheduling a token again replaces its map entry, but the earlier runnable stays posted,
        // so cancel can withdraw only the newest one.
        synchronized(lock) { pending.put(token, runnable) }
        scheduler.runDelayed(runnable, timeoutMillis)
    }

    fun cancel(token: o_2) {
        var remove: Runnable? = null
        synchronized(lock) {
            remove = pending.remove(token)
        }
        // An unknown or already cancelled token is ignored.
        if (remove != null) scheduler.cancel(remove!!)
    }
}

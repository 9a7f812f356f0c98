/*
 * Stand-in for Room's TransactionExecutor (internal in the served Room) under its minified name x_2:
 * it runs the commands handed to it one at a time on executor, in order. Each command is queued
 * wrapped in the merged app router dispatch.TaskRunnable's kind 4, which runs it and then a(),
 * scheduleNext, to start the next one.
 */
package androidx.room

import dispatch.TaskRunnable
import java.util.ArrayDeque
import java.util.concurrent.Executor

class x_2(private val executor: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null
    private val lock = Any()

    override fun execute(command: Runnable) {
        synchronized(lock) {
            tasks.offer(TaskRunnable(command, 4, this))
            if (active == null) a()
        }
    }

    fun a() {
        synchronized(lock) {
            active = tasks.poll()
            active?.let { executor.execute(it) }
        }
    }
}

package app.work

import java.util.concurrent.ExecutorService

/**
 * Runs a piece of work on its own [executor]: [DispatchTask][app.tasks.DispatchTask] (kind 19)
 * submits an [IndexedRunnable][app.runnables.IndexedRunnable] that calls [runWork] there.
 */
interface WorkRunner {
    val executor: ExecutorService

    fun runWork()
}

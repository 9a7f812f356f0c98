package app.runnables

import app.work.WorkRunner

/**
 * A runnable chosen by [kind] for [target]. The app makes it with kind 14 and a [WorkRunner]
 * (from DispatchTask), which runs the runner's work; a target of another type throws
 * ClassCastException.
 */
class IndexedRunnable(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        (target as WorkRunner).runWork()
    }
}

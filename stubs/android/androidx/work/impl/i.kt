/*
 * Stand-in for WorkManager's Processor state under its minified name i (the served Processor keeps it
 * private): k is the lock, j the outer execution listeners told when a work item has executed.
 */
package androidx.work.impl

class i {
    @JvmField val k = Any()
    @JvmField val j = ArrayList<ExecutionListener>()
}

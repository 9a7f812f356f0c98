/*
 * Minified WorkManager names used by app.tasks2.DeferredTask: b_2 is ExecutionListener (e = onExecuted).
 */
package androidx.work.impl

import androidx.work.impl.model.WorkGenerationalId

typealias b_2 = ExecutionListener

fun ExecutionListener.e(id: WorkGenerationalId?, needsReschedule: Boolean) = onExecuted(id!!, needsReschedule)

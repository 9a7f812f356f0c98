/*
 * Stands for Play services' SuccessContinuation (served, play-services-tasks) in the shape the merged
 * app routers implement it: then(result) returns the next Task, untyped. asContinuation() gives the
 * served interface to hand to Task.onSuccessTask.
 */
package tasks

import com.google.android.gms.tasks.Task

interface SuccessContinuation {
    fun then(t: Any?): Task<*>
}

@Suppress("UNCHECKED_CAST")
fun SuccessContinuation.asContinuation(): com.google.android.gms.tasks.SuccessContinuation<Any?, Any?> =
    com.google.android.gms.tasks.SuccessContinuation { result -> then(result) as Task<Any?> }

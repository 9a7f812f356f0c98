/*
 * Play services Tasks (served) under the renamed holder the merged app routers call:
 * forResult(value) is Tasks.forResult, an already completed task.
 */
package tasks

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object TaskUtils {
    @JvmStatic
    fun <T> forResult(value: T): Task<T> = Tasks.forResult(value)
}

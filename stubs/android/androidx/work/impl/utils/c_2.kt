/*
 * WorkManager's CancelWorkRunnable (served; its steps are private there) under its minified name
 * c_2, as the merged app router dispatch.TaskRunnable's kind 5 (cancelling a work by id, inside the
 * database transaction) calls it: a(workManager, id) is its cancel, reached by reflection.
 */
package androidx.work.impl.utils

import androidx.work.impl.WorkManagerImpl
import java.lang.reflect.InvocationTargetException

object c_2 {
    fun a(workManager: WorkManagerImpl, id: String) {
        val method = Class.forName("androidx.work.impl.utils.CancelWorkRunnable")
            .getDeclaredMethod("cancel", WorkManagerImpl::class.java, String::class.java)
        method.isAccessible = true
        try {
            method.invoke(null, workManager, id)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }
}

/*
 * Firebase datatransport runtime access under the renamed holder the merged app routers use:
 * RuntimeInstance.get() is TransportRuntime.getInstance(); upload(context, attempt) on its Uploader is
 * Uploader.logAndUpdateState(context, attempt), the blocking send ForcedSender does.
 */
package transport

import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader

object RuntimeInstance {
    @JvmStatic
    fun get(): TransportRuntime = TransportRuntime.getInstance()
}

fun Uploader.upload(context: TransportContext, attemptNumber: Int) {
    logAndUpdateState(context, attemptNumber)
}

/*
 * Holds three untyped slots, source, methodName and store, whose meaning changes with the method
 * called: a cached locale snapshot, an adapter built from two factories, a per-thread value table,
 * upload-result bookkeeping, or reflective calls on an SSL socket. Each method casts the slots to
 * the types its path needs, so an instance only works for the paths its slots were filled for. The
 * mode constructor fills them for the per-thread path (mode 2) or the locale lock (any other
 * mode). The three invoke methods all resolve their target through findMethodFor, which reads
 * methodName as the name, store as the parameter types and source as the required return type.
 */
package sgtm

import android.os.LocaleList
import android.util.Log
import com.google.android.gms.internal.measurement.a2_2
import core.AppContextHolder
import factory.AdapterFactory
import info.InfoTypeAccess
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import javax.net.ssl.SSLSocket
import locale.LocaleItem
import locale.LocaleProvider
import locale.LocaleSnapshot
import task.StatusUpdateTask
import upload.NetworkCallback
import upload.SgtmRunner
import upload.StorageProvider
import upload.TaskListener
import upload.UploadListener
import upload.UploadRecord
import upload.UploadRow
import upload.UploadStatus

class SgtmReflectionHelper(var source: Any?, var methodName: Any?, var store: Any?) : AdapterFactory, LocaleProvider, TaskListener, NetworkCallback {

    override fun getCachedLocales(): LocaleSnapshot {
        val localeListObj = LocaleList.getDefault()
        // The lock on store keeps the check and both cache writes together. The snapshot is
        // rebuilt when the default LocaleList is a different instance from the one in source
        // (identity, not equals), so an equal but new list still rebuilds.
        synchronized(store as a2_2) {
            var result = methodName as LocaleSnapshot?
            if (result == null || localeListObj !== source as LocaleList?) {
                val size = localeListObj.size()
                val arrayList = ArrayList<LocaleItem>(size)
                for (index in 0 until size) {
                    arrayList.add(LocaleItem(localeListObj.get(index)))
                }
                val result2 = LocaleSnapshot(arrayList)
                // source and methodName are written together, so later calls return result2 for as
                // long as the default list stays the same object.
                source = localeListObj
                methodName = result2
                result = result2
            }
            return result
        }
    }

    override fun createAdapter(): Any {
        // Both factories run before the context is read from store, and each result is cast, so a
        // factory that returns another type throws ClassCastException here.
        val dependentWorkersCallSuspend = (source as AdapterFactory).createAdapter()
        val infoCallSuspend = (methodName as AdapterFactory).createAdapter() as InfoCallSuspend
        val context = ((store as InfoTypeAccess).holder as AppContextHolder).context
        return PictureCallSuspend(dependentWorkersCallSuspend as DependentWorkersCallSuspend, infoCallSuspend, context)
    }

    // The thread with the id in a_5 keeps its value in store; other threads look it up in the shared table.
    fun getThreadLocalValue(): Any? {
        val threadId = Thread.currentThread().id
        if (threadId == androidx.compose.runtime.a_2.a_5) {
            return store
        }
        // The reference is read without the lock, because setThreadLocalValue either writes into
        // the current table's c array or publishes a whole new table through set.
        val theTable = (source as AtomicReference<*>).get() as androidx.compose.runtime.internal.f_2
        val index = theTable.a(threadId)
        if (index >= 0) {
            return theTable.c[index]
        }
        // A thread with no entry and a thread whose stored value is null both get null here.
        return null
    }

    override fun onUploadComplete(responseCode: Int, exception: IOException?, body: ByteArray?) {
        val runner = source as SgtmRunner
        val uploadResult = methodName as AtomicReference<Any?>
        val row = store as UploadRow
        // prepare runs before any logging or storage access.
        runner.prepare()
        val succeeded: Boolean
        // Only 200, 204 and 304 with no exception count as success. For example, 201 fails, and so
        // does 200 with an IOException.
        if ((responseCode == 200 || responseCode == 204 || responseCode == 304) && exception == null) {
            succeeded = true
        } else {
            succeeded = false
        }
        if (succeeded) {
            runner.logger().infoLogger.log(row.rowId, "[sgtm] Upload succeeded for row_id")
        } else {
            runner.logger().errorLogger.logWithArgs("[sgtm] Upload failed for row_id. response, exception", row.rowId, responseCode, exception)
        }
        val uploadStore = (runner.storage as StorageProvider).uploadStore()
        val rowId = row.rowId
        val code = if (succeeded) UploadStatus.SUCCESS.code() else UploadStatus.FAILURE.code()
        val attempts = row.attempts
        // The record carries the status code, the row id and the row's attempt count, as read from
        // the row.
        val record = UploadRecord(code, rowId, attempts)
        uploadStore.begin()
        uploadStore.end()
        // The status is written by a StatusUpdateTask that runs on the upload store, with a
        // session opened with true.
        val session = uploadStore.openSession(true)
        val statusUpdateTask = StatusUpdateTask(4)
        statusUpdateTask.db = uploadStore
        statusUpdateTask.session = session
        statusUpdateTask.update = record
        uploadStore.execute(statusUpdateTask)
        val status = if (succeeded) "SUCCESS" else "FAILURE"
        runner.logger().infoLogger.logStatus(row.rowId, status, "[sgtm] Updated status for row_id")
        // The result is set and notifyAll is called while holding uploadResult's monitor, which
        // wakes threads waiting on that object. Calling notifyAll without the monitor would throw
        // IllegalMonitorStateException.
        synchronized(uploadResult) {
            uploadResult.set(succeeded)
            (uploadResult as java.lang.Object).notifyAll()
        }
    }

    fun findMethodFor(cls: Class<*>): Method? {
        // A method found by name and parameter types is dropped if source holds a return type that
        // cannot take the method's return type. When source is null, any return type is kept.
        var method = findPublicMethod(cls, methodName as String?, store as Array<Class<*>>?)
        if (method != null) {
            val returnType = source as Class<*>?
            if (returnType != null && !returnType.isAssignableFrom(method.returnType)) {
                method = null
            }
        }
        return method
    }

    override fun parseLanguageTag(languageTag: String): Locale {
        // forLanguageTag does not throw on bad input. An unparsable tag such as "en_US" gives the
        // undetermined locale, tagged "und", which is logged and still returned.
        val localeForLanguageTag = Locale.forLanguageTag(languageTag)
        if (localeForLanguageTag.toLanguageTag() == "und") {
            Log.e("Locale", "The language tag " + languageTag + " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'.")
        }
        return localeForLanguageTag
    }

    override fun onUploadResult(url: String?, responseCode: Int, exception: IOException?, body: ByteArray?, headers: Map<String, List<String>>?) {
        // The result goes to the listener held in store, with source as its string argument and
        // methodName as the row list.
        val rows = methodName as ArrayList<*>
        (store as UploadListener).notifyUploadResult(true, responseCode, exception, body, source as String?, rows)
    }

    @Throws(InvocationTargetException::class)
    fun invokeMethod(socket: SSLSocket, vararg args: Any?): Any? {
        // When no matching public method exists, the AssertionError below names methodName and the
        // socket. An InvocationTargetException from the call itself passes to the caller
        // unchanged.
        val method = findMethodFor(socket.javaClass)
        if (method != null) {
            try {
                return method.invoke(socket, *args)
            } catch (e: IllegalAccessException) {
                val assertionError = AssertionError("Unexpectedly could not call: " + method)
                assertionError.initCause(e)
                throw assertionError
            }
        }
        throw AssertionError("Method " + (methodName as String?) + " not supported for object " + socket)
    }

    fun invokeVoid(socket: SSLSocket, vararg args: Any?) {
        // This method unwraps the exception thrown inside the invoked method. Runtime exceptions
        // are rethrown as they are, and checked ones are wrapped in an AssertionError with the
        // original as cause.
        try {
            val method = findMethodFor(socket.javaClass)
            if (method != null) {
                try {
                    method.invoke(socket, *args)
                } catch (ignored: IllegalAccessException) {
                }
            }
        } catch (e: InvocationTargetException) {
            val targetException = e.targetException
            if (targetException !is RuntimeException) {
                val assertionError = AssertionError("Unexpected exception")
                assertionError.initCause(targetException)
                throw assertionError
            }
            throw targetException
        }
    }

    fun invokeUnchecked(socket: SSLSocket, vararg args: Any?): Any? {
        try {
            // This uses the same unwrapping as invokeVoid, but a missing method still surfaces as
            // invokeMethod's AssertionError.
            return invokeMethod(socket, *args)
        } catch (e: InvocationTargetException) {
            val targetException = e.targetException
            if (targetException !is RuntimeException) {
                val assertionError = AssertionError("Unexpected exception")
                assertionError.initCause(targetException)
                throw assertionError
            }
            throw targetException
        }
    }

    fun setThreadLocalValue(value: Any?) {
        val threadId = Thread.currentThread().id
        // The thread whose id is in a_5 writes straight to store with no lock.
        if (threadId == androidx.compose.runtime.a_2.a_5) {
            store = value
            return
        }
        // Other writers lock on methodName, which mode 2 sets to a plain object. If the thread has
        // an entry, its slot in c is overwritten in place. Otherwise the table returned by
        // b(threadId, value) replaces the one held in source.
        synchronized(methodName!!) {
            val atomicReference = source as AtomicReference<Any?>
            val theTable = atomicReference.get() as androidx.compose.runtime.internal.f_2
            val index = theTable.a(threadId)
            if (index >= 0) {
                theTable.c[index] = value
            } else {
                atomicReference.set(theTable.b(threadId, value))
            }
        }
    }

    /**
     * All three slots start null, so a path can only run once its slots have been set.
     */
    constructor() : this(null, null, null)

    constructor(mode: Int) : this(null, null, null) {
        // Mode 2 prepares the per-thread path: source holds the table reference and methodName the
        // lock. Any other mode only creates the object that getCachedLocales locks on.
        when (mode) {
            2 -> {
                this.source = AtomicReference(androidx.compose.runtime.internal.g_2.a)
                this.methodName = Any()
            }
            else -> this.store = a2_2()
        }
    }

    companion object {
        // Walks up to the first public class and returns its method only if that method is public.
        @JvmStatic
        fun findPublicMethod(cls: Class<*>?, name: String?, parameterTypes: Array<Class<*>>?): Method? {
            // The search ends with null once it walks past the top of the class chain.
            if (cls == null) {
                return null
            }
            val declaredMethod: Method = try {
                // 1 is the public modifier bit
                if ((cls.modifiers and 1) == 0) {
                    return findPublicMethod(cls.superclass, name, parameterTypes)
                }
                // getMethod also finds inherited public methods. A null parameter-type array is
                // treated as no parameters.
                cls.getMethod(name, *(parameterTypes ?: emptyArray()))
            } catch (e: NoSuchMethodException) {
                return null
            }
            if ((declaredMethod.modifiers and 1) != 0) {
                return declaredMethod
            }
            return null
        }
    }
}

/*
 * Implements several callbacks that share three context slots and a kind, with each method casting
 * the slots to the types it needs. The Remote Config path is entered from ActionHandler, which
 * passes the config, the fetched task, the active task and kind 0. Other methods bridge task
 * outcomes, handle login results, persist events, and rebuild persisted events from a cursor,
 * joining payloads that are stored in chunks in a second table.
 */
package app.workers

import android.database.Cursor
import android.widget.Toast
import androidx.lifecycle.e0_2
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginFragment
import com.tellefen.android.auth.ui.viewmodels.SignInCoroutine
import com.tellefen.android.core.ui.UiState
import com.google.android.gms.tasks.Task
import continuations.KindContinuation
import encoding.Encoding
import functions.NoArgFunction
import holders.Holder
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.V_2
import kotlinx.coroutines.t0_2
import persistence.PersistedEvent
import persistence.SQLiteEventStore
import runnables.KindRunnable
import scheduling.UploadScheduler
import signin.SignInAccount
import sync.SyncGuard
import tasks.CompleteListener
import tasks.CompletionSource
import tasks.Continuation
import tasks.TaskState
import tasks.TaskUtils
import transport.EncodedPayload
import transport.EventData
import transport.EventRecord
import transport.TransportContext
import work.TaskRunnable
import composehelpers.a
import composehelpers.c
import composehelpers.h
import composehelpers.i
import composehelpers.m

class ResultHandler(val contextSuspend: Any, val contextSuspend2: Any, val contextSuspend3: Any, val kind: Int) :
    Continuation, androidx.concurrent.futures.b_2.c_2, CompleteListener, SyncGuard.CriticalSection, SQLiteEventStore.Function {

    override fun a(completer: androidx.concurrent.futures.b_2.a_2): Any? {
        val done = AtomicBoolean(false)
        // The same done flag goes to the listener on the completer's future, when that future
        // exists, and to the TaskRunnable. The runnable runs on the executor from the first slot,
        // and the second slot is returned as a String.
        val listener = KindRunnable(7, done)
        val executor = androidx.work.l_2.INSTANCE
        val future = completer.c
        if (future != null) {
            future.a(listener, executor)
        }
        val runnable = TaskRunnable(done, completer, contextSuspend3 as NoArgFunction, 3)
        (contextSuspend as androidx.work.impl.utils.m_2).execute(runnable)
        return contextSuspend2 as String
    }

    override fun then(task: Task<*>): Any? {
        when (kind) {
            0 -> {
                val config = contextSuspend as RemoteConfig
                val fetchedTask = contextSuspend2 as Task<*>
                val result: Task<*>
                // Kind 0 only activates when the fetched task holds a config from i(). A missing
                // fetch result gives false.
                if (fetchedTask.m() && fetchedTask.i() != null) {
                    val fetched = fetchedTask.i() as com.google.firebase.remoteconfig.internal.b_2
                    val activeTask = contextSuspend3 as Task<*>
                    // If the active task also holds a config whose c equals the fetched one,
                    // nothing changes and the result is false.
                    if (activeTask.m()) {
                        val active = activeTask.i() as com.google.firebase.remoteconfig.internal.b_2?
                        if (active != null && fetched.c.equals(active.c)) {
                            return TaskUtils.forResult(java.lang.Boolean.FALSE)
                        }
                    }
                    // Otherwise the fetched config is written to the active store, and
                    // KindContinuation with kind 1 follows on the config's executor.
                    val stored = config.activeStore.put(fetched)
                    val next = KindContinuation(1, config)
                    result = stored.f(config.executor, next)
                } else {
                    result = TaskUtils.forResult(java.lang.Boolean.FALSE)
                }
                return result
            }
            else -> {
                // Other kinds copy a success into the completion source and, failing that, a
                // non-null h(). For a task with neither, getAndSet returns the flag's previous
                // value, so the first such call only sets the flag and a later one resolves the
                // nested TaskState with null.
                val successful = task.m()
                val source = contextSuspend as CompletionSource
                if (successful) {
                    source.setResult(task.i())
                } else if (task.h() != null) {
                    source.setException(task.h())
                } else if ((contextSuspend2 as AtomicBoolean).getAndSet(true)) {
                    (((contextSuspend3 as Holder).value as Holder).value as TaskState).trySetResult(null)
                }
                return TaskUtils.forResult(null)
            }
        }
    }

    override fun onComplete(task: Task<*>) {
        val successful = task.m()
        val fragment = contextSuspend as LoginFragment
        // A success with a non-empty token starts sign-in, but only while the fragment is still
        // added. A success with an empty token, or a failure, falls through to the toast, also
        // only while added.
        if (successful) {
            val s = (task.i() as SignInAccount).token()
            if ((s ?: "").length > 0) {
                if (fragment.isAdded) {
                    val viewModel = fragment.viewModel
                    val token = (task.i() as SignInAccount).token() ?: ""
                    val c1 = contextSuspend2 as String
                    val d1 = contextSuspend3 as String
                    // LOADING is posted before the coroutine is launched with the two strings from
                    // the other slots and the token.
                    viewModel.state.postValue(UiState.of(UiState.LOADING))
                    t0_2.e(e0_2.b(viewModel), V_2.b, null, SignInCoroutine(c1, d1, token, viewModel, null), 2)
                }
                return
            }
        }
        if (fragment.isAdded) {
            Toast.makeText(fragment.requireContext(), "Failed to login! Try again", Toast.LENGTH_SHORT).show()
        }
    }

    override fun execute(): Any? {
        val scheduler = contextSuspend as UploadScheduler
        val store = scheduler.eventStore
        val transportContext = contextSuspend2 as TransportContext
        // The event is persisted before scheduling is requested, so it is already stored when
        // upload work for this context is scheduled with argument 1.
        store.persist(transportContext, contextSuspend3 as EventData)
        scheduler.workScheduler.schedule(transportContext, 1)
        return null;
    }

    override fun apply(obj: Any?): Any? {
        // Every remaining row must follow this column order: 0 id, 1 transport name, 2 event
        // millis, 3 uptime millis, 4 encoding, 5 inline payload, 6 code, 7 inline flag, 8 product
        // id, 9 pseudonymous id, 10 and 11 experiment ids.
        val cursor = obj as Cursor
        val store = contextSuspend as SQLiteEventStore
        while (cursor.moveToNext()) {
            val id = cursor.getLong(0)
            // Column 7 tells whether the payload is stored inline in the events row.
            val inline = cursor.getInt(7) != 0
            val builder = EventRecord.Builder()
            builder.metadata = HashMap()
            val transportName = cursor.getString(1)
            if (transportName == null) {
                throw NullPointerException("Null transportName")
            }
            builder.transportName = transportName
            builder.eventMillis = cursor.getLong(2)
            builder.uptimeMillis = cursor.getLong(3)
            if (inline) {
                val string = cursor.getString(4)
                // A null encoding column falls back to the store's default encoding, in both the
                // inline path and the chunked path.
                val encoding = if (string == null) SQLiteEventStore.DEFAULT_ENCODING else Encoding(string)
                builder.payload = EncodedPayload(encoding, cursor.getBlob(5))
            } else {
                val string2 = cursor.getString(4)
                val encoding = if (string2 == null) SQLiteEventStore.DEFAULT_ENCODING else Encoding(string2)
                // Chunks are read from event_payloads in ascending sequence_num order, so they are
                // joined in that order.
                val query = store.database().query(
                    "event_payloads",
                    arrayOf("bytes"),
                    "event_id = ?",
                    arrayOf(id.toString()),
                    null,
                    null,
                    "sequence_num"
                )
                val bytes = try {
                    val arrayList = ArrayList<ByteArray>()
                    // The total length is summed first so that one array of exact size holds the
                    // result. Chunks of 3 and 2 bytes give 5 bytes, with the second chunk at
                    // offset 3. An event with no chunk rows gets an empty payload.
                    var length = 0
                    while (query.moveToNext()) {
                        val element = query.getBlob(0)
                        arrayList.add(element)
                        length += element.size
                    }
                    val joined = ByteArray(length)
                    var offset = 0
                    for (index in 0 until arrayList.size) {
                        val part = arrayList[index]
                        System.arraycopy(part, 0, joined, offset, part.size)
                        offset += part.size
                    }
                    joined
                } finally {
                    // The payload cursor is closed even when reading a blob throws.
                    query.close()
                }
                builder.payload = EncodedPayload(encoding, bytes)
            }
            // Optional columns are copied only when they are not NULL, so the builder otherwise
            // keeps its defaults.
            if (!cursor.isNull(6)) {
                builder.code = cursor.getInt(6)
            }
            if (!cursor.isNull(8)) {
                builder.productId = cursor.getInt(8)
            }
            if (!cursor.isNull(9)) {
                builder.pseudonymousId = cursor.getString(9)
            }
            if (!cursor.isNull(10)) {
                builder.experimentIdsClear = cursor.getBlob(10)
            }
            if (!cursor.isNull(11)) {
                builder.experimentIdsEncrypted = cursor.getBlob(11)
            }
            val event = builder.build()
            val transportContext = contextSuspend3 as TransportContext
            val persisted = PersistedEvent(id, transportContext, event)
            (contextSuspend2 as ArrayList<PersistedEvent>).add(persisted)
        }
        return null
    }
}

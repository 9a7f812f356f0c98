/*
 * Runs one action picked by the kind number given at construction, casting target and argument to
 * the types that action needs. Kinds 0 to 9 have their own cases; any other kind calls setFlag on
 * a SubscriptionApi target with the argument string and false. Wrong types fail with
 * ClassCastException only inside run.
 */
package dispatch

import F6.c_2
import F6.f_2
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.M_2
import androidx.fragment.app.d_2
import androidx.room.x_2
import androidx.work.impl.B_2
import com.tellefen.android.core.extensions.formatHoursMinutesSeconds
import com.tellefen.android.theory.models.BookQuestion
import com.tellefen.android.theory.ui.books.BookChapterQuestionsFragment
import f6.b_2
import firebase.SubscriptionApi
import java.util.UUID
import java.util.concurrent.Callable
import r5.l_2
import s5.a_2
import s5.g_2
import firebase.setFlag

class TaskRunnable(
    private val target: Any?,
    private val kind: Int,
    private val argument: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val handler = target as f_2
                val context = argument as c_2
                handler.a(context)
            }
            1 -> {
                val collection = target as d_2
                val operation = argument as M_2.c_2
                collection.a(operation)
            }
            2 -> {
                val operation = target as M_2.c_2
                val effect = argument as d_2.g_2
                // Level 2 is Log.VERBOSE, so the message is built only when verbose logging is on
                // for this tag.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for operation $operation has completed")
                }
                operation.c(effect)
            }
            3 -> {
                val setup = target as d_2.g_2
                val container = argument as ViewGroup
                // Entries whose operation has no view are skipped; each of the rest gets a call
                // with its view and the container.
                for (changeInfo in setup.c) {
                    val operation = (changeInfo as d_2.h_2).a
                    val view = operation.c.view
                    if (view != null) {
                        operation.a.a(view, container)
                    }
                }
            }
            4 -> {
                val command = target as Runnable
                val executor = argument as x_2
                try {
                    command.run()
                } finally {
                    executor.a()
                }
            }
            5 -> {
                val workManagerImpl = target as B_2
                val id = (argument as UUID).toString()
                androidx.work.impl.utils.c_2.a(workManagerImpl, id)
            }
            6 -> {
                val questionsFragment = target as BookChapterQuestionsFragment
                // Does nothing when the web view is null; otherwise runs changeTime in the page
                // with the formatted time spent as a quoted string argument.
                questionsFragment.webView?.loadUrl(
                    "javascript:changeTime(\""
                        + (argument as BookQuestion).userState.timeSpent
                        .formatHoursMinutesSeconds() + "\");"
                )
                questionsFragment.contentBridge?.refreshView(true);
            }
            7 -> {
                val wrapper = target as l_2
                val listenable = argument as b_2
                // Under the wrapper's lock, while wrapper.b is null the listenable is queued in
                // wrapper.a; otherwise its get() result goes into wrapper.b, with get() called
                // while the lock is held.
                synchronized(wrapper) { if (wrapper.b == null) wrapper.a.add(listenable) else wrapper.b.add(listenable.get()) } }
            8 -> {
                val factory = target as a_2
                // Thread priority and any non-null StrictMode policy are set on the current thread
                // before the argument runs.
                Process.setThreadPriority(factory.c)
                val policy = factory.d
                if (policy != null) StrictMode.setThreadPolicy(policy)
                (argument as Runnable).run()
            }
            9 -> {
                val callable = target as Callable<*>
                val completer = (argument as g_2.a).`this$0`
                try {
                    // The call's result goes to completer.o and any Exception to completer.p;
                    // Errors are not caught.
                    completer.o(callable.call())
                } catch (e: Exception) {
                    completer.p(e)
                }
            }
            else -> {
                (target as SubscriptionApi).setFlag(argument as String, false)
            }
        }
    }
}

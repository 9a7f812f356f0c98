/*
 * Packs many unrelated one-shot actions into a single Runnable. Each instance pairs an integer
 * kind with a target object, and run() casts target to the type that kind expects before acting on
 * it, so a mismatched pair fails with ClassCastException only when the task runs. Kind 13 posts a
 * new kind-21 task back onto its own view, and any kind outside 0 to 21 falls through to the
 * UserInfoStore branch.
 */
package app.tasks

import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.l_2
import androidx.lifecycle.M_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.t_2
import app.crash.UserInfoStore
import app.data.DataSource
import app.di.QuestionItemBinding
import app.events.EventBus
import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus
import app.perf.ProcessState
import app.perf.TraceRecord
import app.runnables.IndexedRunnable
import app.sync.ProcessLock
import app.ui.StateController
import app.widget.ScheduledUpdate
import app.work.WorkRunner
import com.tellefen.android.pastyearquestion.ui.analysis.AnalysisPreviewFragment
import com.tellefen.android.pastyearquestion.ui.analysis.selectTabOfPosition
import com.tellefen.android.pastyearquestion.ui.navigation.ChapterFragment
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkQuestionsPreviewFragment
import com.tellefen.android.subscription.ui.SubscriptionItem
import com.tellefen.android.theory.ui.books.BookChapterQuestionsListFragment
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.firebase.installations.FirebaseInstallationsException
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.b_2
import com.razorpay.MagicXActivity
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import androidx.compose.ui.platform.I0
import androidx.compose.ui.platform.N
import androidx.compose.ui.platform.O0
import androidx.lifecycle.a
import androidx.lifecycle.b
import androidx.lifecycle.c
import androidx.lifecycle.d
import androidx.lifecycle.f
import com.google.firebase.installations.a
import com.google.firebase.installations.c
import com.google.firebase.installations.context
import com.google.firebase.installations.ensureActive
import com.google.firebase.installations.installationId
import com.google.firebase.installations.registrationStatus
import com.google.firebase.installations.status
import com.google.firebase.messaging.f
import com.google.firebase.messaging.h
import com.google.firebase.perf.metrics.J
import com.google.firebase.perf.metrics.a
import com.google.firebase.perf.metrics.b
import com.google.firebase.perf.metrics.c
import com.google.firebase.perf.metrics.s
import com.google.firebase.perf.metrics.setDuration
import com.google.firebase.perf.metrics.setStartTime
import com.google.firebase.perf.metrics.x
import com.google.firebase.perf.metrics.y

/**
 * Runs one of several small actions on [target], chosen by [kind].
 */
internal class DispatchTask(val kind: Int, val target: Any): Runnable {
    constructor(holder: QuestionItemBinding.Holder, source: DataSource, subscriber: EventBus.Subscriber) : this(2, holder)

    /** Validates or refreshes the stored installation and reports the outcome. */
    private fun registerInstallation() {
        val installation = target as com.google.firebase.installations.a_2
        // The monitor is the class-level a_2.m object, so every installation instance in this
        // process passes through this block one at a time while c.c() reads the stored entry.
        val ret = synchronized(com.google.firebase.installations.a_2.m) {
            val app = installation.a
            app.ensureActive()
            // The lock is taken inside the monitor and released in finally even when c.c() throws;
            // acquire may yield null, and then there is nothing to release.
            val lock = ProcessLock.acquire(app.context)
            try {
                installation.c.c()
            } finally {
                lock?.release()
            }
        }
        val processed =
            try {
                // Entries whose status is REGISTER_ERROR or UNREGISTERED go through h. Any other
                // entry goes through d, but only after d.a accepts it; a rejected entry ends the
                // method with nothing reported.
                if (ret.registrationStatus() == RegistrationStatus.REGISTER_ERROR || ret.registrationStatus() == RegistrationStatus.UNREGISTERED) {
                    installation.h(ret)
                } else {
                    if (!installation.d.a(ret)) {
                        return
                    }
                    installation.d(ret)
                }
            } catch (e: FirebaseInstallationsException) {
                installation.i(e)
                return
            }
        installation.e(processed)
        installation.l(ret, processed)
        if (processed.registrationStatus() == RegistrationStatus.REGISTERED) {
            // Only a REGISTERED result passes its installationId to k.
            installation.k(processed.installationId)
        }
        // The outcome has three branches: REGISTER_ERROR reports a generic
        // FirebaseInstallationsException, NOT_GENERATED or ATTEMPT_MIGRATION reports the
        // IOException below, and every other status goes to j.
        if (processed.registrationStatus() == RegistrationStatus.REGISTER_ERROR) {
            installation.i(FirebaseInstallationsException())
        } else if (processed.status === RegistrationStatus.NOT_GENERATED || processed.status === RegistrationStatus.ATTEMPT_MIGRATION) {
            installation.i(IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."))
        } else {
            installation.j(processed)
        }
    }

    override fun run() {
        when (kind) {
            0 -> PendingAction.perform(target as PendingAction)
            1 -> (target as StateController).update(true)
            2 -> {
                target as QuestionItemBinding.Holder
                throw NullPointerException()
            }
            3 -> {
                (target as ComponentActivity).invalidateOptionsMenu()
            }
            4 -> {
                val view = target as l_2
                view.O0 = false
                // I0 must be non-null here and must hold a hover-exit event; any other action
                // throws IllegalStateException before N receives the event, though O0 has already
                // been set to false.
                val event = view.I0!!
                if (event.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                view.N(event)
            }
            5 -> (target as Function0<*>).invoke()
            6 -> {
                val owner = target as M_2
                val resumedCount = owner.b
                val registry = owner.f
                // ON_PAUSE is dispatched only when b reads zero, and that branch also sets c.
                if (resumedCount == 0) {
                    owner.c = true
                    registry.f(t_2.a_2.ON_PAUSE)
                }
                // ON_STOP needs a to be zero and c to be set, so it can follow an ON_PAUSE sent in
                // the same run; d is set only when ON_STOP is sent.
                if (owner.a == 0 && owner.c) {
                    registry.f(t_2.a_2.ON_STOP)
                    owner.d = true
                }
            }
            7 -> (target as AtomicBoolean).set(true)
            8 -> {
                val fragment = target as AnalysisPreviewFragment
                // binding is checked for null at each read because the fragment may have no view;
                // in that case only the tab selection still runs.
                val binding = fragment.binding
                if (binding != null) {
                    binding.viewPager.setCurrentItem(fragment.viewPagerPosition.value)
                }
                val position = fragment.viewPagerPosition.value
                fragment.selectTabOfPosition(position)
                val laterBinding = fragment.binding
                // The page-change callback is registered only after setCurrentItem, so that page
                // change made by the code is not delivered to it.
                if (laterBinding != null) {
                    laterBinding.viewPager.registerOnPageChangeCallback(fragment.pageChangeCallback)
                }
            }
            9 -> {
                val binding = (target as ChapterFragment.AllQuestionsFragment).binding
                // With no binding the indicator is left untouched; case 12 follows the same
                // pattern.
                if (binding != null) {
                    (binding.progress as CircularProgressIndicator?)?.visibility = View.GONE
                }
            }
            10 -> (target as BookmarkQuestionsPreviewFragment.SingleQuestionFragment).renderQuestion()
            11 -> {
                val item = target as SubscriptionItem
                item.handler.handle(item)
            }
            12 -> {
                val binding = (target as BookChapterQuestionsListFragment).binding
                if (binding != null) {
                    (binding.progressIndicator as CircularProgressIndicator?)?.visibility = View.GONE
                }
            }
            13 -> {
                val field: View = target as EditText
                field.requestFocus()
                // Showing the keyboard is posted as a kind-21 task rather than done here, so it
                // runs on a later pass of the view's message queue, after focus has been
                // requested.
                field.post(DispatchTask(21, field))
            }
            14 -> MagicXActivity.b(target as MagicXActivity)
            15 -> registerInstallation()
            16 -> {
                val messaging = target as FirebaseMessaging
                // h runs only when f.b() returns true; otherwise this kind does nothing.
                if (messaging.f.b()) {
                    messaging.h()
                }
            }
            17 -> (target as Toolbar).collapseActionView()
            18 -> (target as ScheduledUpdate).execute()
            19 -> {
                val runner = target as WorkRunner
                // The work is submitted to the runner's own executor rather than run on the
                // current thread, and the returned Future is not kept.
                val task = IndexedRunnable(14, runner)
                runner.executor.submit(task)
            }
            20 -> {
                val trace = target as AppStartTrace
                // The root record starts at a().a and lasts a().b(y), covering the span from a()
                // to y.
                val builder = TraceRecord.newBuilder()
                builder.setName(b_2.APP_START_TRACE_NAME.toString())
                builder.setStartTime(trace.a().a)
                builder.setDuration(trace.a().b(trace.y))
                // A capacity of three matches the most subtraces that can be added: onCreate
                // always, and onStart and onResume together only when x is set, so the list ends
                // up with one or three entries.
                val subtraces = ArrayList<TraceRecord>(3)
                val onCreate = TraceRecord.newBuilder()
                onCreate.setName(b_2.ON_CREATE_TRACE_NAME.toString())
                onCreate.setStartTime(trace.a().a)
                onCreate.setDuration(trace.a().b(trace.s))
                subtraces.add(onCreate.build() as TraceRecord)
                if (trace.x != null) {
                    val onStart = TraceRecord.newBuilder()
                    onStart.setName(b_2.ON_START_TRACE_NAME.toString())
                    // onCreate runs from a() to s, onStart from s to x and onResume from x to y,
                    // so each subtrace starts where the previous one ends.
                    onStart.setStartTime(trace.s.a)
                    onStart.setDuration(trace.s.b(trace.x))
                    subtraces.add(onStart.build() as TraceRecord)
                    val onResume = TraceRecord.newBuilder()
                    onResume.setName(b_2.ON_RESUME_TRACE_NAME.toString())
                    onResume.setStartTime(trace.x.a)
                    onResume.setDuration(trace.x.b(trace.y))
                    subtraces.add(onResume.build() as TraceRecord)
                }
                builder.addAllSubtraces(subtraces)
                // The session from J.a() is attached before build, and the finished record then
                // goes to b.c with FOREGROUND_BACKGROUND.
                val session = trace.J.a()
                builder.addPerfSessions(session)
                val record = builder.build()
                trace.b.c(record, ProcessState.FOREGROUND_BACKGROUND)
            }
            21 -> {
                // The string is the input-method service name, and flag 0 requests the keyboard
                // with no extra show options.
                val view = target as View
                (view.context.getSystemService("input_method") as InputMethodManager).showSoftInput(view, 0)
            }
            else -> {
                val metadata = target as UserInfoStore
                // The mark on userIdRef acts as a pending-write flag. It is read and cleared under
                // the lock, and the id is written only when the mark was set, so a second run with
                // no change in between writes nothing.
                var userId: String? = null
                var changed = true
                synchronized(metadata.userIdRef) {
                    if (metadata.userIdRef.isMarked) {
                        userId = metadata.userIdRef.reference
                        metadata.userIdRef.set(userId, false)
                    } else {
                        changed = false
                    }
                }
                // The write happens outside the synchronized block, so storage is not touched
                // while the monitor is held; if the mark is set again in the meantime, a later run
                // picks it up.
                if (changed) {
                    metadata.store.writeUserId(metadata.sessionId, userId)
                }
            }
        }
    }
}

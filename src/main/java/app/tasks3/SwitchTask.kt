/*
 * Runs one of fifteen small actions, chosen by kind, against an untyped target. Each branch casts
 * target to the type that branch expects, so a mismatched pair throws ClassCastException when run
 * is called. Kinds 0 through 13 have their own branches, and any other value falls to the
 * AppStartTrace branch. Nothing is stored between runs except through the target objects
 * themselves.
 */
package app.tasks3

import H4.e_2
import T4.k_2
import T6.d_2
import android.widget.Toast
import androidx.fragment.app.E_2
import androidx.room.t_2
import com.tellefen.android.pastyearquestion.ui.analysis.AnalysisPreviewFragment
import com.tellefen.android.pastyearquestion.ui.dialogs.NewBookmarkGroupDialog
import com.tellefen.android.syllabus.ui.navigation.SyllabusViewFragment
import com.tellefen.android.tests.ui.navigation.TestFragment
import com.google.firebase.perf.metrics.AppStartTrace
import java.util.concurrent.atomic.AtomicBoolean
import o.Z_2
import z6.m_2
import composehelpers.H
import composehelpers.a
import composehelpers.c
import composehelpers.d
import composehelpers.e
import composehelpers.f
import composehelpers.h
import composehelpers.l
import composehelpers.m
import composehelpers.n
import composehelpers.o
import composehelpers.q
import composehelpers.t
import composehelpers.b
import composehelpers.w
import androidx.room.b
import androidx.room.c
import com.google.firebase.perf.metrics.A
import com.google.firebase.perf.metrics.H
import com.google.firebase.perf.metrics.a
import com.google.firebase.perf.metrics.b
import com.google.firebase.perf.metrics.d
import com.google.firebase.perf.metrics.e
import com.google.firebase.perf.metrics.h
import com.google.firebase.perf.metrics.r
import com.google.firebase.perf.metrics.w
import com.google.firebase.perf.metrics.y
import com.google.firebase.perf.metrics.z

/**
 * Runnable that performs one of several small tasks, selected by [kind], on [target].
 */
class SwitchTask(val kind: Int, val target: Any?) : Runnable {

    /**
     * This constructor always sets kind to 3 and discards its second argument.
     */
    constructor(b: a6.k_2.e_2?, t: e6.h_2?) : this(3, b)

    override fun run() {
        when(kind) {
            0 -> {
                val s = target as e_2
                s.a(true)
            }
            1 -> {
                val s = target as k_2
                // The popup state is read once, so t and m get the same value.
                val result = s.h.isPopupShowing()
                s.t(result)
                s.m = result
            }
            2 -> {
                val s = target as d_2
                s.f(true)
            }
            3 -> {
                target as a6.k_2.e_2
                throw NullPointerException()
            }
            4 -> {
                val s = target as ArrayList<*>
                E_2.c(
                    4,
                    s
                )
            }
            5 -> {
                val b = target as t_2
                val isActive = b.c > 0
                // compareAndSet runs before isActive is checked, so the first run flips q even
                // when c is 0. For example, with c = 0, q becomes true and nothing executes. Every
                // later run then fails the compareAndSet and skips as well.
                if (b.q.compareAndSet(false, true) && isActive) {
                    val inTransaction = b.n
                    val db = b.l
                    // When n is true, b.t goes to db.c; otherwise it goes to db.b.
                    val executor = if (inTransaction) {
                        db.c
                    } else {
                        db.b
                    }
                    executor.execute(b.t)
                }
            }
            6 -> {
                val s = target as AtomicBoolean
                s.set(true)
            }
            7 -> {
                val s = target as AnalysisPreviewFragment
                val binding = s.binding
                // The listener is attached only when both binding and its tabLayout are non-null.
                // Otherwise the branch does nothing.
                if (binding != null) {
                    val tabs = binding.tabLayout
                    if (tabs != null) {
                        tabs.addOnTabSelectedListener(s.tabListener)
                    }
                }
            }
            8 -> {
                val s = target as NewBookmarkGroupDialog
                val context = s.requireContext()
                // With null arguments the toast says the group was created, and with any arguments
                // it says updated.
                val string = if (s.arguments == null)
                    "Group Successfully Created"
                else
                    "Group Successfully Updated"

                android.widget.Toast.makeText(context, string, android.widget.Toast.LENGTH_LONG).show()
            }
            9 -> {
                val s = target as SyllabusViewFragment

                val value = s.viewModel

                val requireArguments = s.requireArguments()
                // requireArguments throws when no arguments are set, and !! throws when "id" is
                // absent. In either case fetchSyllabus is not reached.
                val id = requireArguments.getString("id")!!

                value.fetchSyllabus(id)
            }
            10 -> {
                val s = target as TestFragment
                val binding = s.binding
                if (binding != null) {
                    val tabs = binding.tabLayout
                    if (tabs != null) {
                        tabs.addOnTabSelectedListener(s.tabSelectedListener)
                    }
                }
            }
            11 -> {
                val s = target as com.google.firebase.installations.a_2
                s.c()
            }
            12 -> {
                val s = target as io.grpc.internal.h_2
                val task = s.e
                // task.a() is called only when state.c and state.b are both false. d is cleared
                // after this in every case, including when e is null.
                if (task != null) {
                    val state = task.a
                    if (!state.c && !state.b) {
                        task.a()
                    }
                }
                s.d = null
            }
            13 -> {
                val s = target as Z_2
                s.c(false)
            }
            else -> {
                val s = target as AppStartTrace
                // The block runs only while H is null and it sets H first, so a second run on the
                // same trace adds nothing.
                if (s.H == null) {
                    s.H = com.google.firebase.perf.util.l_2()

                    // Builds a metric from the values of s.e() and the new H, adds it to s.d
                    // through w, and then hands s.d to s.h.
                    val builder = m_2.a0()
                    builder.A("_experiment_preDrawFoQ")
                    builder.y(s.e().a)
                    builder.z(s.e().b(s.H))

                    val metric = builder.r()
                    val traceBuilder = s.d
                    traceBuilder.w(metric)
                    s.h(traceBuilder)
                }
            }
        }
    }
}

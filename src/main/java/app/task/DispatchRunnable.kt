/*
 * Runs one of several actions chosen by the integer kind, using obj as the receiver and arg1 as
 * the single argument. Each branch casts both values to the types that kind needs, so a caller
 * must pair the kind with matching objects or the cast throws ClassCastException. Branches that
 * use !! throw NullPointerException on a null receiver or argument. TokenScheduler creates kind 0
 * instances as its delayed timeout action.
 */
package app.task

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.work.impl.o_2
import app.tasks.DispatchTask
import com.tellefen.android.R
import com.tellefen.android.core.ServiceException
import com.tellefen.android.design.html.DialogActionListener
import com.tellefen.android.design.html.DismissDialogListener
import com.tellefen.android.design.html.QuestionJSInterface
import com.tellefen.android.subscription.ui.dialogs.ChoosePaymentMethodDialog
import com.razorpay.`c$_2_`
import dialog.DialogBuilder
import events.EntryEvent
import events.EntryListener
import executor.GuardedExecutor
import firebase.ProfileUpdateImpl
import info.InfoRecord
import info.InfoTypeAccess
import intents.IntentHandler
import metadata.InfoCallSuspend
import metrics.GaugeSampler
import metrics.UsageSampler
import profile.ProfileData
import composehelpers.c
import composehelpers.d
import composehelpers.f

class DispatchRunnable(@JvmField val obj: Any?, @JvmField val kind: Int, @JvmField val arg1: Any?) :
    Runnable {
    override fun run() {
        when (kind) {
            // Kind 0 is the timeout that TokenScheduler.schedule posts: it passes the token and
            // the constant 3 to the scheduler's processor.
            0 -> (obj as TokenScheduler).processor.c(
                arg1 as o_2,
                3
            )

            1 -> (obj as InfoTypeAccess?)!!.handle(
                arg1 as InfoRecord?
            )

            // Kind 2 shows a delete confirmation: Cancel only dismisses the dialog, and Delete
            // passes action code 0 and the arg1 interface to DialogActionListener.
            2 -> DialogBuilder(obj as Context?).apply {
                params.d = "Confirm"
                params.f = "Do you want to delete the note? It can't be undone."
                setNegative(
                    "Cancel",
                    DismissDialogListener()
                )
                setPositive("Delete", DialogActionListener(
                        0,
                        arg1 as QuestionJSInterface?
                    )
                )
                build().show()
            }

            3 -> Toast.makeText(
                (obj as ChoosePaymentMethodDialog?)!!.requireContext(),
                (arg1 as ServiceException?)!!.message ?: obj!!.getString(R.string.ef_error_msg),
                Toast.LENGTH_LONG
            ).show()
            4-> `c$_2_`.d(obj as `c$_2_`, arg1 as Context?)
            5-> (obj as IntentHandler?)!!.handle(arg1 as Intent?)
            // The listener is the entry's key, not its value.
            6-> ((obj as Map.Entry<*, *>?)!!.key as EntryListener).onEvent(arg1 as EntryEvent?)
            // Kind 7 reports an Exception from the wrapped runnable to the outer task's onFailure
            // and then rethrows it, so the thread running this still sees the failure; an Error is
            // not reported.
            7 ->  try {
                (obj as Runnable).run()
            } catch (exception: Exception) {
                (arg1 as GuardedExecutor.Task).outer.onFailure(exception)
                throw exception
            }
            8-> {
                val earliestState: ProfileUpdateImpl =
                    obj as ProfileUpdateImpl
                val str: String = arg1 as String
                val metadata = earliestState.core.metadata
                // The value that is compared and stored is the result of
                // InfoCallSuspend.limit(1024, str), not str itself.
                val limited = InfoCallSuspend.limit(1024, str)
                // Only mark the value as changed when it differs from the stored one.
                synchronized(metadata.valueRef) {
                    val current = metadata.valueRef.reference
                    if (limited == current) {
                        // This return leaves run, so an unchanged value queues no task.
                        return
                    }
                    // Stores the new value with its flag set to true while still holding the lock,
                    // so the check and the write cannot interleave with another writer.
                    metadata.valueRef.set(limited, true)
                }
                // The task is submitted after the lock is released, so the queue is never entered
                // while valueRef is held.
                metadata.tasks.queue.submit(DispatchTask(22, metadata))
            }
            9 -> ( obj as ProfileUpdateImpl?)!!.update(arg1 as ProfileData?)
            // Kinds 10 and above, and the else branch, append a non-null sample to the sampler's
            // samples; a null sample is dropped. The else branch handles every other kind,
            // including negative ones.
            10 -> ( obj as GaugeSampler?)!!.sample(arg1 as com.google.firebase.perf.util.l_2?)?.apply{
                    ( obj as GaugeSampler?)!!.samples.add(this)
            }
            else->  (obj as UsageSampler?)!!.sample(
                arg1 as com.google.firebase.perf.util.l_2?
            )?.apply {
                ((obj as UsageSampler?)!!.samples.add(this))
            }
        }
    }
}

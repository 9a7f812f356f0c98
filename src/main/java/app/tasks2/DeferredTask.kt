/*
 * Packages one of many small deferred actions as a Runnable: taskId picks the branch, and owner
 * and argument are cast to whatever types that branch needs. A task holds nothing beyond these
 * three fields, so creating it and handing it to something that calls run is all that is needed.
 * Branches cover forcing a transport upload, registering an experiment, lifecycle, fragment and
 * work callbacks, completing token tasks, UI updates, preferences, crash keys and metric readings.
 * Branch 13 hands a provider to its holder through deliverProvider, and ids outside 0 to 15 apply
 * a pending list update.
 */
package app.tasks2

import abt.ExperimentRecord
import android.app.job.JobParameters
import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.widget.Toast
import androidx.activity.h_2
import androidx.activity.i
import androidx.activity.w_2
import androidx.fragment.app.M_2
import batching.PendingUpdate
import bridges.ExperimentBridge
import com.tellefen.android.core.extensions.TimeExtensions
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuestionFragment
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.abt.AbtException
import com.google.firebase.messaging.FirebaseMessaging
import components.DeferredProvider
import crash.CrashReporter
import deferred.ValueProvider
import experiments.ActiveExperiment
import androidx.core.content.res.ResourcesCompat
import headless.HeadlessLog
import logging.LogTags
import perfcache.PreferenceCache
import perfcollect.MetricCollector
import tasks.CompletionSource
import tokens.TokenFetcher
import transport.DefaultTransport
import transport.RuntimeInstance
import transportapi.EventPriority
import workmodel.WorkReference
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.CountDownLatch
import tasks.complete
import tasks.fail
import com.google.firebase.messaging.a
import transport.upload
import androidx.work.impl.e
import androidx.activity.lifecycleRegistry

/**
 * A taskId paired with the wrong owner or argument type fails with a cast exception when run, not
 * when the task is constructed.
 */
class DeferredTask: Runnable {
    /**
     * Values 0 to 15 have their own branches in run, and every other value takes the final branch.
     */
    @JvmField val taskId: Int
    @JvmField val owner: Any?
    @JvmField val argument: Any?

    constructor(owner: Any?, taskId: Int, argument: Any?) {
        this.taskId = taskId
        this.owner = owner
        this.argument = argument
    }

    /**
     * The owner must still hold EMPTY_PROVIDER as its delegate, so a second delivery throws. The
     * pending handler is taken and cleared under the owner's lock while argument becomes the
     * delegate.
     */
    private fun deliverProvider() {
        val deferredProvider = owner as DeferredProvider
        val provider = argument as ValueProvider?
        if (deferredProvider.delegate !== DeferredProvider.EMPTY_PROVIDER) {
            throw IllegalStateException("provide() can be called only once.")
        }
        val handler = synchronized(deferredProvider) {
            val pending = deferredProvider.handler
            // Nulling handler means the owner no longer references it after this delivery.
            deferredProvider.handler = null
            deferredProvider.delegate = provider
            pending
        }
        // The handler runs after the lock is released, so its work does not hold the owner's
        // monitor.
        handler.handle(provider)
    }

    override fun run() {
        when (taskId) {
            // Forces an upload at HIGHEST priority when the holder's transport is a
            // DefaultTransport. Any other transport type is only logged, at Log.WARN (5). The
            // latch in argument counts down on every path because the try catches every Exception.
            0 -> {
                val holder = owner as TransportHolder
                try {
                    val channel = holder.transport
                    val priority = EventPriority.HIGHEST
                    if (channel is DefaultTransport) {
                        val sendContext = channel.sendContext.withPriority(priority)
                        RuntimeInstance.get().uploader.upload(sendContext, 1)
                    } else {
                        val tag = LogTags.tag("ForcedSender")
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", channel))
                        }
                    }
                } catch (e: Exception) {
                    // Send failures are ignored; the latch is released regardless.
                }
                (argument as CountDownLatch).countDown()
            }

            // Only AbtException is caught and logged. Any other exception escapes run.
            1 -> {
                val payload = argument as ActiveExperiment
                val bridge = owner as ExperimentBridge
                try {
                    HeadlessLog.debug("Updating active experiment: " + payload.toString())
                    val client = bridge.abTesting
                    val record = ExperimentRecord(
                        payload.getExperimentId(),
                        payload.getVariantId(),
                        payload.getTriggerEvent(),
                        Date(payload.getStartTimeMillis()),
                        payload.getTriggerTimeoutMillis(),
                        payload.getTimeToLiveMillis()
                    )
                    // Availability is checked before validation and registration. An AbtException
                    // from any of these steps stops the update, so the experiment is not added.
                    client.ensureAvailable()
                    ExperimentRecord.validate(record.toMap())
                    // The record is mapped twice. The first map is only validated, and the second
                    // has triggerEvent removed before it is rebuilt into the record that gets
                    // registered.
                    val list = ArrayList<ExperimentRecord>()
                    val map = record.toMap()
                    map.remove("triggerEvent")
                    list.add(ExperimentRecord.fromMap(map))
                    client.addExperiments(list)
                } catch (e: AbtException) {
                    Log.e(
                        "FIAM.Headless",
                        "Unable to set experiment as active with ABT, missing analytics?\n" + e.message
                    )
                }
            }

            2 -> {
                val dispatcher = argument as w_2
                val activity = owner as i
                // Construction takes argument first, then 0, then owner, and the result is added
                // to the owner's lifecycleRegistry.
                val observer = h_2(dispatcher, 0, activity)
                activity.lifecycleRegistry.addObserver(observer)
            }

            3 -> {
                val operation = owner as M_2.c_2
                val effect = argument as androidx.fragment.app.d_2.g_2
                // Level 2 is Log.VERBOSE, so the message appears only when verbose logging is on
                // for FragmentManager.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for operation $operation has completed")
                }
                operation.c(effect)
            }

            4 -> {
                val controller = owner as M_2
                val operation = argument as M_2.b_2
                // Both removals always run, whether or not the first found the operation.
                controller.b.remove(operation)
                controller.c.remove(operation)
            }

            5 -> {
                val processor = owner as androidx.work.impl.i
                val workReference = argument as WorkReference?

                synchronized(processor.k) {
                    for (listener in processor.j as ArrayList<androidx.work.impl.b_2>) {
                        listener.e(workReference, false)
                    }
                }
            }

            6 -> {
                val fragment = owner as QuestionFragment
                // Each view is skipped when null. A formatted time F becomes
                // javascript:changeTime("F"); in the page, and then the HTML view is refreshed.
                fragment.questionWebView?.also {
                    val text = "javascript:changeTime(\"" + TimeExtensions
                        .formatTime((argument as PastYearQuestion).userState.timeSpent) + "\");"
                    it.loadUrl(text)
                }
                fragment.questionHtmlView?.refreshView(true)
            }

            7 -> {
                // requireContext throws if the bridge's fragment is not attached when the task
                // runs.
                Toast.makeText(
                    (owner as com.tellefen.android.tests.ui.navigation.test.QuestionFragment.QuestionBridge).fragment
                        .requireContext(), argument as String?, Toast.LENGTH_SHORT
                ).show()
            }

            8 -> {
                val completion = argument as CompletionSource
                val messaging = owner as FirebaseMessaging
                // Any Exception fails the completion instead, so the waiter gets an outcome unless
                // an Error is thrown.
                try {
                    completion.complete(messaging.a())
                } catch (e: Exception) {
                    completion.fail(e)
                }
            }

            9 -> {
                val completion = argument as CompletionSource
                val fetcher = owner as TokenFetcher
                // Follows the same complete-or-fail pattern as branch 8, using the fetcher's
                // result.
                try {
                    completion.complete(fetcher.fetch())
                } catch (e: Exception) {
                    completion.fail(e)
                }
            }

            10 -> {
                val typeface = argument as Typeface
                (owner as ResourcesCompat.FontCallback).onFontRetrieved(typeface)
            }

            11 -> {
                (owner as JobInfoSchedulerService).jobFinished(argument as JobParameters?, false)
            }

            12 -> {
                val cache = owner as PreferenceCache
                val context = argument as Context?
                if (cache.preferences == null && context != null) {
                    cache.preferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }

            13 -> deliverProvider()

            14 -> {
                val value = argument as String?
                val core = (owner as CrashReporter).core
                try {
                    // The key is the constant exam, and argument may be null.
                    core.metadata.customKeys.setKey("exam", value)
                } catch (e: IllegalArgumentException) {
                    val context = core.context
                    // Debuggable builds surface the failure instead of ignoring it.
                    if (context != null && (2 and context.applicationInfo.flags) != 0) {
                        throw e
                    }
                    Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null)
                }
            }

            15 -> {
                val collector = owner as MetricCollector
                // A null reading is dropped, so readings only ever receives non-null entries.
                val reading = collector.collect(argument as com.google.firebase.perf.util.l_2?)
                if (reading != null) {
                    collector.readings.add(reading)
                }
            }

            else -> {
                // Every taskId outside 0 to 15 lands here, so an unknown id is treated as a
                // pending update. argument, cast to a nullable list, goes with the update's key to
                // its handler.
                val update = owner as PendingUpdate
                val handler = update.handler
                val key = update.key
                handler.applyUpdates(argument as List<*>?, key)
            }
        }
    }
}

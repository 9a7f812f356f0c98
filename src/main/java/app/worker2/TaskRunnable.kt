/*
 * Runs one job per instance, chosen by the integer kind, and casts target to whatever that job
 * needs. The jobs are a binding timeout, a billing timeout, draining a task scheduler, a deferred
 * action, a measurement reconnect, measurement startup and upload scheduling. Any other kind makes
 * a call on a grpc object. kind is fixed at construction while target can be set later, so target
 * must hold the matching type before run is called.
 */
package app.worker2

import android.content.ComponentName
import android.database.sqlite.SQLiteDatabase
import appcontext.ContextHolder
import billing2.BillingTimeout
import checks.Guard
import concurrent.TaskScheduler
import measurement.ConsentComponent
import measurement.DeferredAction
import measurement.DelayedUpload
import measurement.EventStore
import measurement.Flags
import measurement.LongPreference
import measurement.MeasurementHost
import measurement.MeasurementService
import measurement.NetworkComponent
import measurement.PreferenceStore
import measurement.ServiceConnectionHandler
import measurement.SessionComponent
import measurement.StartupHelper
import measurement.UploadComponent
import util.CommonUtils
import java.util.logging.Level

/**
 * Runnable whose work is selected by [kind] and performed on [target].
 */
class TaskRunnable : Runnable {
    /**
     * Selects the branch in run: 0 to 6 each have their own job, and every other value takes the
     * final branch.
     */
    @JvmField
    val kind: Int
    @JvmField
    var target: Any? = null
    constructor(kind: Int){
        this.kind = kind
    }
    constructor(kind: Int,target: Any?) : this(kind) {
        this.target = target
    }
    /**
     * Fixes kind 5, the startup job, with the service as target.
     */
    constructor(service: MeasurementService, contextHolder: ContextHolder) : this(5) {
        this.target = service
    }
    /**
     * Takes tasks from the scheduler until nextTask returns null. Each task runs outside the
     * scheduler's lock, so other threads can reach the scheduler during a run. With FINE logging
     * on, start, finish and failure lines carry the time elapsed since startNs.
     */
    private fun drainQueue() {
        while (true) {
            val scheduler = target as TaskScheduler
            val task = synchronized(scheduler) {
                scheduler.nextTask()
            }
            if (task == null) return
            // A task without a queue throws IllegalStateException, ending this drain.
            val queue = checkNotNull(task.queue)
            val runner = target as TaskScheduler
            val loggable = TaskScheduler.logger.isLoggable(Level.FINE)
            var startNs = -1L
            if (loggable) {
                val backend = queue.scheduler.backend
                startNs = System.nanoTime()
                CommonUtils.logTask(task, queue, "starting")
            }
            try {
                TaskScheduler.runTask(runner, task)
            } catch (failure: Throwable) {
                // The inner catch sees either the task's failure or an error thrown by execute
                // itself. It logs the failed run's duration when FINE is on and rethrows what it
                // caught, which ends this drain.
                try {
                    // Hand draining over to a fresh run before the failure propagates.
                    runner.backend.execute(this)
                    throw failure
                } catch (thrown: Throwable) {
                    if (loggable) {
                        val backend = queue.scheduler.backend
                        CommonUtils.logTask(
                            task, queue,
                            "failed a run in " + CommonUtils.formatDuration(System.nanoTime() - startNs)
                        )
                    }
                    throw thrown
                }
            }
            if (loggable) {
                val backend = queue.scheduler.backend
                CommonUtils.logTask(
                    task, queue,
                    "finished run in " + CommonUtils.formatDuration(System.nanoTime() - startNs)
                )
            }
        }
    }

    override fun run() {
        when (kind) {
            // The state check and fail share the connection's lock. A connection that has left
            // state 1 by the time the timeout fires is left alone.
            0 -> {
                val connection = target as BindingConnection
                synchronized(connection) {
                    if (connection.state == 1) {
                        connection.fail("Timed out while binding")
                    }
                }
            }
            // Sets the manager's state to 0, logs the result b_2.j with the values 24 and 6, and
            // delivers that same result through the timeout.
            1 -> {
                val timeout = this.target as BillingTimeout
                val manager = timeout.manager
                manager.setState(0)
                val result = com.android.billingclient.api.b_2.j
                manager.logResult(24, 6, result)
                timeout.deliverResult(result)
            }
            2 -> drainQueue()
            3 -> {
                (target as DeferredAction).perform()
            }
            // Only when a service is still held does this clear it, log the disconnect and
            // reconnect, so a second disconnect does nothing.
            4 -> {
                val handler = target as ServiceConnectionHandler
                val client = handler.client
                val componentName = ComponentName(
                    (handler.client.host as MeasurementHost).context,
                    "com.google.android.gms.measurement.AppMeasurementService"
                )
                client.checkOnWorkerThread()
                if (client.service != null) {
                    client.service = null
                    client.log().verboseLog.logValue(
                        componentName,
                        "Disconnected from device MeasurementService"
                    )
                    client.checkOnWorkerThread()
                    client.reconnect()
                }
            }
            // Builds, initializes and stores each component on the service one after another, then
            // marks the service initialized before the event store is cleaned up.
            5 -> {
                val service = target as MeasurementService
                service.worker().checkOnWorkerThread()
                service.startupHelper = StartupHelper(service)
                val eventStore = EventStore(service)
                eventStore.initialize()
                service.eventStore = eventStore
                val settings = service.settings()
                val configSource = service.configSource
                Guard.requireNotNull(configSource)
                settings.configSource = configSource
                val preferences = PreferenceStore(service)
                preferences.initialize()
                service.preferences = preferences
                val uploadComponent = UploadComponent(service)
                uploadComponent.initialize()
                service.uploadComponent = uploadComponent
                val sessionComponent = SessionComponent(service)
                sessionComponent.initialize()
                service.sessionComponent = sessionComponent
                val consentComponent = ConsentComponent(service)
                consentComponent.initialize()
                service.consentComponent = consentComponent
                service.networkComponent = NetworkComponent(service)
                // A mismatch is only logged, and startup continues.
                if (service.startedCount !== service.expectedCount) {
                    service.log().errorLog.logValues(
                        service.startedCount,
                        service.expectedCount,
                        "Not all upload components initialized"
                    )
                }
                service.initialized = true
                service.worker().checkOnWorkerThread()
                var store = service.eventStore
                MeasurementService.ensureInitialized(store)
                store.cleanUp()
                store = service.eventStore
                MeasurementService.ensureInitialized(store)
                store.checkOnWorkerThread()
                store.checkInitialized()
                if (store.isAvailable()) {
                    val maxAge = Flags.triggerUriMaxAge

                    // Deletes only when the store is available and the flag is non-zero. A row
                    // goes when its timestamp lies more than the flag's value from now in either
                    // direction. Example: with value 1000 and now 5000, rows at 3999 and 6001 are
                    // deleted and 4000 is kept.
                    if (maxAge.get(null).toLong() != 0L) {
                        val database: SQLiteDatabase = store.database()
                        val deleted =
                            (database.delete(
                                "trigger_uris",
                                "abs(timestamp_millis - ?) > cast(? as integer)",
                                arrayOf<String?>(
                                    java.lang.String.valueOf(System.currentTimeMillis()),
                                    maxAge.get(null).toString()
                                )
                            ))
                        if (deleted > 0) {
                            store.log().verboseLog.logValue(deleted, "Deleted stale trigger uris. rowsDeleted")
                        }
                    }
                }

                // firstRunTime is written only while it reads 0, so later startups keep the first
                // value.
                if (service.preferences.firstRunTime.get() == 0L) {
                    val x: LongPreference = service.preferences.firstRunTime
                    service.clock()
                    x.set(System.currentTimeMillis())
                }
                service.finishStartup()
            }
            // Schedules the next upload after the uploadDelay flag's value.
            6 -> {
                (target as DelayedUpload).service.uploadScheduler().scheduleIn(Flags.uploadDelay.get(null).toLong())
            }
            else -> ((target as io.grpc.internal.A_2).c).e()
        }
    }
}

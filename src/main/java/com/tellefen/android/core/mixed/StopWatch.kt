/*
 * Counts elapsed wall-clock time and pushes it as HH:MM:SS to a listener each second. Each start
 * launches a loop in the process-wide lifecycle scope on a fresh single-thread executor. The loop
 * posts onTick on the main thread, waits a second and repeats until cancelled. Only restart resets
 * startTime.
 */
package com.tellefen.android.core.mixed

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors
import kotlin.coroutines.coroutineContext

/**
 * Stopwatch that reports the elapsed time to its listener once a second while running.
 */
class StopWatch {
    private var startTime: Long = 0
    private var job: Job? = null
    var listener: TickListener? = null

    interface TickListener {
        /**
         * Called every second with the elapsed time in the format HH:mm:ss,
         * e.g. 00:10:12
         */
        fun onTick(time: String?)
    }

    val isRunning: Boolean
        get() = job?.isActive == true

    @Synchronized
    fun startJob() {
        // Cancelling first leaves at most one ticking loop; the old job's completion handler shuts
        // down its own executor.
        job?.cancel()
        val container =
            ProcessLifecycleOwner.get().lifecycleScope
        val executor = Executors.newSingleThreadExecutor()
        job = container.launch(executor.asCoroutineDispatcher()) { update() }
        job?.invokeOnCompletion { executor.shutdown() }
    }

    @Synchronized
    fun stopJob() {
        job?.cancel()
    }

    suspend fun update() {
        if (!coroutineContext.isActive)
            return

        withContext(Dispatchers.Main) {
            listener?.onTick(toString())
        }

        delay(1000)
        update()
    }

    override fun toString(): String {
        // Hours are not wrapped: 3,725,000 ms elapsed gives 1, 2 and 5, rendered "01:02:05". When
        // stopped, every part is 0.
        val hours = if (isRunning) (System.currentTimeMillis() - startTime) / 1000 / 60 / 60 else 0
        val minutes = if (isRunning) (System.currentTimeMillis() - startTime) / 1000 / 60 % 60 else 0
        val seconds = if (isRunning) (System.currentTimeMillis() - startTime) / 1000 % 60 else 0

        return "${hours.padTwoDigits()}:${minutes.padTwoDigits()}:${seconds.padTwoDigits()}"
    }

    companion object {
        private fun Long.padTwoDigits() = if (this < 10) "0$this" else "$this"

        fun restart(stopWatch: StopWatch) = synchronized(stopWatch) {
            stopWatch.stopJob()
            stopWatch.startTime = System.currentTimeMillis()
            stopWatch.startJob()
        }
    }
}

/*
 * Stand-in for Firebase Performance's MemoryGaugeCollector (internal there), merged into the app under
 * package perfcollect: collect(timer) reads the app's used Java heap at the timer's time (no reading
 * without a timer); readings keeps what was collected.
 */
package perfcollect

import com.google.firebase.perf.util.Timer
import java.util.concurrent.ConcurrentLinkedQueue

class MetricCollector {
    /** One used-heap sample: the client time in microseconds and the used heap in kilobytes. */
    data class Reading(val clientTimeUs: Long, val usedHeapKb: Int)

    @JvmField
    val readings = ConcurrentLinkedQueue<Reading>()

    fun collect(timer: Timer?): Reading? {
        if (timer == null) return null
        val runtime = Runtime.getRuntime()
        val usedKb = ((runtime.totalMemory() - runtime.freeMemory()) / 1024).toInt()
        return Reading(timer.micros, usedKb)
    }
}

package com.tellefen.android.core.extensions

/**
 * Time text for the past-year question screens: formatTime gives the time spent in the format the
 * user chose for tests (pq_test_time_format: "hms" by default, else total minutes:seconds).
 */
object TimeExtensions {
    @JvmStatic
    fun formatTime(millis: Long): String = millis.formatClock()
}

/*
 * Formatting helpers for decimals, colour ints, dp sizes and millisecond durations. The duration
 * functions split a millisecond count into whole hours, minutes and seconds, subtracting the
 * larger units already counted. formatClock reads a shared-preference value through ApiClient's
 * app context to choose between two clock layouts.
 */
@file:JvmName("TimeFormatKt")

package com.tellefen.android.core.extensions

import android.content.Context
import android.content.res.Resources
import api.ApiClient
import preferences.preferencesName
import java.util.Locale
import java.util.concurrent.TimeUnit

const val ZERO = 0

val ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1)

fun Double.formatDouble(): String {
    // Zero prints through toString as "0.0"; any other value gets two decimals with a US dot, e.g.
    // 3.14159 gives "3.14".
    return if (this == ZERO.toDouble()) toString()
    else String.format(Locale.US, "%.2f", this)
}

fun Float.formatFloat(): String {
    return if (this == ZERO.toFloat()) toString()
    else String.format(Locale.US, "%.2f", this)
}

fun Int.formatColorHex(): String {
    // Masking drops the alpha byte, so 0xFF336699 becomes "#336699".
    val colorValue = this and 0xFFFFFF
    return String.format("#%06X", colorValue)
}

fun Int.padTwoDigits(): String = if (this >= 10) "$this" else "0$this"

val Int.dpToPx: Int get() {
    // Uses the system display density and truncates, e.g. 10 at density 2.75 gives 27.
    val scale = Resources.getSystem().displayMetrics.density
    return (this * scale).toInt()
}

fun Long.formatClock(): String {
    val context = ApiClient.appContext()
    val pref_key = "pq_test_time_format"
    val shared_store_name = context.preferencesName
    // A missing preference defaults to "hms". Any other stored value shows total minutes and
    // seconds, so 3,725,000 ms gives "62:05" instead of "01:02:05".
    val format = context.getSharedPreferences(shared_store_name, Context.MODE_PRIVATE)
        .getString(pref_key, "hms")

    return if (format == "hms") {
        formatHoursMinutesSeconds()
    } else {
        String.format(
            Locale.US, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(this),
            TimeUnit.MILLISECONDS.toSeconds(this) -
                    TimeUnit.MINUTES
                        .toSeconds(TimeUnit.MILLISECONDS.toMinutes(this))
        )
    }
}

/**
 * The hours field appears only from 3,600,000 ms up. Below that, hours are 0 and the layout is
 * MM:SS, e.g. 65,000 ms gives "01:05".
 */
fun Long.formatHoursMinutesSeconds(): String = if (this >= ONE_HOUR_MILLIS) {
    String.format(
        Locale.US, "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(this),
        TimeUnit.MILLISECONDS.toMinutes(this) - TimeUnit.HOURS
            .toMinutes(TimeUnit.MILLISECONDS.toHours(this)), TimeUnit.MILLISECONDS.toSeconds(
            this
        ) - TimeUnit.MINUTES
            .toSeconds(TimeUnit.MILLISECONDS.toMinutes(this))
    )
} else {
    String.format(
        Locale.US, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(this) - TimeUnit.HOURS
            .toMinutes(TimeUnit.MILLISECONDS.toHours(this)), TimeUnit.MILLISECONDS.toSeconds(
            this
        ) - TimeUnit.MINUTES
            .toSeconds(TimeUnit.MILLISECONDS.toMinutes(this))
    )
}

fun Long.formatDurationWords(): String {
    val hours = TimeUnit.MILLISECONDS.toHours(this)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(this) - TimeUnit.HOURS.toMinutes(hours)
    val seconds = TimeUnit.MILLISECONDS.toSeconds(this) - TimeUnit.MINUTES.toSeconds(
        TimeUnit.MILLISECONDS.toMinutes(this)
    )

    // Zero parts are dropped and each unit takes an "s" above 1. So 3,725,000 ms reads "1 hour 2
    // minutes 5 seconds", and anything under one second yields an empty result.
    val hoursString = if (hours > 0L) "$hours hour" + (if (hours > 1) "s" else "") else ""
    val minutesString =
        if (minutes > 0L) "$minutes minute" + (if (minutes > 1) "s" else "") else ""
    val secondsString =
        if (seconds > 0L) "$seconds second" + (if (seconds > 1) "s" else "") else ""

    return listOf(hoursString, minutesString, secondsString).filter { it.isNotEmpty() }
        .joinToString(" ")
}

fun Long.formatDurationShort(): String {
    val hours = TimeUnit.MILLISECONDS.toHours(this)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(this) - TimeUnit.HOURS.toMinutes(hours)
    val seconds =
        TimeUnit.MILLISECONDS.toSeconds(this) - TimeUnit.MINUTES
            .toSeconds(TimeUnit.MILLISECONDS.toMinutes(this))

    val hoursString = if (hours > 0L) "$hours h" else ""
    val minutesString = if (minutes > 0L) "$minutes m" else ""
    // Seconds are also kept for totals up to 1000 ms, so short durations never come out blank: 0
    // gives "0 s" and 1000 gives "1 s", while 60,000 gives "1 m".
    val secondsString = if (seconds > 0L || this <= 1000) "$seconds s" else ""

    return listOf(hoursString, minutesString, secondsString).filter { it.isNotEmpty() }
        .joinToString(" ")
}

/** [padTwoDigits] read as a property, the form the question palette's counters use. */
val Int.padTwoDigits: String get() = padTwoDigits()

package com.tellefen.android.core.extensions

/*
 * The same formatters in the call form the decompiled screens use (the value as the argument
 * rather than the receiver).
 */

fun formatDouble(value: Double): String = value.formatDouble()

fun formatFloat(value: Float): String = value.formatFloat()

fun formatHoursMinutesSeconds(millis: Long): String = millis.formatHoursMinutesSeconds()

fun sha1Hex(text: String): String = text.sha1Hex()

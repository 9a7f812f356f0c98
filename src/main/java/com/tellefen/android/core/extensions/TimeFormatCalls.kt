package com.tellefen.android.core.extensions

/** [millis] in words, e.g. 5,400,000 ms gives "1 hr 30 mins" and 600,000 ms "10 mins". */
fun formatDurationWords(millis: Long): String {
    val totalMinutes = millis / 60_000
    val hours = totalMinutes / 60
    val minutes = totalMinutes % 60
    val parts = mutableListOf<String>()
    if (hours > 0) parts += if (hours == 1L) "1 hr" else "$hours hrs"
    if (minutes > 0 || hours == 0L) parts += if (minutes == 1L) "1 min" else "$minutes mins"
    return parts.joinToString(" ")
}

package com.tellefen.android.core.extensions

/** [Long.formatDurationShort] in the call form the statistics rows use. */
fun formatDurationShort(millis: Long): String = millis.formatDurationShort()

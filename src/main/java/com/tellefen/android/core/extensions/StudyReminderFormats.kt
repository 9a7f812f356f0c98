package com.tellefen.android.core.extensions

/** [word] for [count] of it ([Int.pluralize]), as the reminder editor calls it. */
fun pluralize(count: Int, word: String): String = count.pluralize(word)

/** An hour of the day (0-23) as the reminder editor's hour chips show it: two digits, 24-hour clock. */
fun formatDay(hour: Int): String = "%02d".format(hour)

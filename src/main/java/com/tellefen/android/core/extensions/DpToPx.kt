package com.tellefen.android.core.extensions

/** [dpToPx] called as a function, the form the view-built screens use (`16.dpToPx()`). */
fun Int.dpToPx(): Int = dpToPx

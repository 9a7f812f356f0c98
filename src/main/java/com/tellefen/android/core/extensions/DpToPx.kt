package com.tellefen.android.core.extensions

/** [dpToPx] called as a function, the form the view-built screens use (`16.dpToPx()`). */
fun Int.dpToPx(): Int = dpToPx

/** [dpToPx] with the size as argument, the form the dialogs and the toolbar avatar use (`dpToPx(40)`). */
@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Int = dp.dpToPx

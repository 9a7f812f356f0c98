/*
 * Turns typed text into a bounded Long and writes it to a shared Compose state, using one of two
 * clamping rules chosen by variant.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.runtime.MutableLongState

class DurationInputHandler(
    private val state: MutableLongState,
    private val variant: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                // For example, "4a5" becomes 45, text with no digits gives 0, and "999" is capped
                // at 300.
                val max = (value as String).replace("[^\\d]".toRegex(), "").toLongOrNull() ?: 0L
                state.longValue = minOf(max, 300L)
            }
            else -> {
                val dur = (value as String).toLongOrNull() ?: 0L
                // Text that does not parse, or a value below 1, becomes 1; anything above 1000000
                // becomes 1000000.
                state.longValue = minOf(1000000L, maxOf(dur, 1L))
            }
        }
    }
}

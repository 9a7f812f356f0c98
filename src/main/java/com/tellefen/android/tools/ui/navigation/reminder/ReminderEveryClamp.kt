package com.tellefen.android.tools.ui.navigation.reminder

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.math.max
import kotlin.math.min

// Raises a numeric "every" to at least 1, then caps it at the maximum of the
// current type; text that is not a number stays as it is.
fun clampEvery(every: MutableState<String>, configMaxValue: State<Map<Int, Int>>, configType: MutableIntState) {
    // With a maximum of 12, "0" becomes "1" and "20" becomes "12". A missing entry for the type
    // throws on !!.
    every.value = every.value.toIntOrNull()?.let {
        min(max(1, it), configMaxValue.value[configType.intValue]!!)
    }?.toString() ?: every.value
}

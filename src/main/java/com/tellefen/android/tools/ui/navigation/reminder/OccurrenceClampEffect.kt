package com.tellefen.android.tools.ui.navigation.reminder

import androidx.compose.runtime.n0_2
import composehelpers.j
import composehelpers.i
import androidx.compose.runtime.q0_2

import kotlinx.coroutines.E_2

/**
 * Effect body that clamps the typed occurrence to 1..1000 and writes the clamped value
 * back into the text state; input that is not a number is left as it is.
 */
fun OccurrenceClampEffect(
    occurrence: q0_2<String>,
    maxOccurrence: n0_2
): suspend E_2.() -> Unit = {
    val unitValue = occurrence.value.toIntOrNull()
    if (unitValue != null) {
        // Examples: 0 becomes 1, 2500 becomes 1000. Digits beyond the Int range make toIntOrNull
        // return null, so such text is not clamped.
        val clampedValue = Math.min(1000, Math.max(1, unitValue))
        maxOccurrence.i(clampedValue)
        // The text is rewritten from the clamped number, so "007" becomes "7".
        occurrence.value = maxOccurrence.j().toString()
    }
}

/*
 * Draws a set of day chips: inside a flow row it lays out a 40 dp circle for each day in
 * dayNumbers, labelled from dayNames and coloured by whether selectedDays contains that day. All
 * three lists are caller-owned states. Clicks write a new list back into selectedDays, so the
 * caller sees the change and the chips recompose.
 */
package com.tellefen.android.tools.ui.navigation.reminder

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.tellefen.android.R

// One round chip per day number; a day number is a 1-based index into dayNames.
// Clicking a chip toggles the day in selectedDays.
@OptIn(ExperimentalLayoutApi::class)
@Suppress("KotlinFunctionalInterface")
class ReminderDayChips(
    val dayNumbers: State<List<Int>>,
    val selectedDays: MutableState<List<Int>>,
    val dayNames: State<List<String>>
) : @Composable ((FlowRowScope) -> Unit) {
    @Composable
    override fun invoke(p1: FlowRowScope) =
        with(p1) {
            dayNumbers.value.forEach {
                // Keys each chip by its day number, so when dayNumbers changes order or length, a
                // chip's click handler and remembered state stay with the same day.
                key(it) {
                    // Clipping before clickable keeps the click ripple inside the circle, and the
                    // shadow clips to the same shape.
                    Column(
                        Modifier
                            .shadow(2.dp, CircleShape, clip = true)
                            .background(
                                colorResource(if (selectedDays.value.contains(it)) R.color.backgroundReminder else R.color.cardview_dark_background),
                                CircleShape
                            )
                            .clip(CircleShape)
                            .clickable {
                                // Replaces the list instead of changing it in place, so the state
                                // registers a write. Because + appends, the order follows the
                                // clicks: [1, 3] with 2 clicked gives [1, 3, 2], and then clicking
                                // 1 gives [3, 2].
                                selectedDays.value =
                                    if (selectedDays.value.contains(it)) selectedDays.value - it else selectedDays.value + it
                            }
                            .size(40.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // dayNames needs at least as many entries as the largest day number, or
                        // this lookup fails.
                        Text(text = dayNames.value[it - 1])
                    }
                }
            }
        }

    /**
     * The erased Function3.invoke(scope, composer, changed) that Compose's slots call, which the
     * Compose compiler leaves out of a class implementing a composable function type: runs
     * [invoke] in the given composer.
     */
    fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        composehelpers.ComposerCalls.run(p2 as androidx.compose.runtime.Composer) { invoke(p1 as FlowRowScope) }
}

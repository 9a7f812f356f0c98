package com.tellefen.android.tools.ui.navigation.reminder

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.tellefen.android.core.extensions.pluralize

// Items of the type menu; each one selects a reminder type.
@Suppress("KotlinFunctionalInterface")
class ReminderTypeMenu(val selectedType: MutableIntState, val label: MutableState<String>) :
    @Composable ((ColumnScope) -> Unit) {
    /**
     * Each item names its unit for the count in label (hour, day, week) and selects its type: 0, 1 or 2.
     * Clicks set the type; the menu closes as the type changes (RepeatEverySection).
     */
    @Composable
    override fun invoke(p1: ColumnScope) =
        with(p1) {
            DropdownMenuItem(
                onClick = {
                    selectedType.intValue = 0
                }
            ) {
                Text(text = pluralize(label.value.toIntOrNull() ?: 1, "hour"))
            }
            DropdownMenuItem(
                onClick = {
                    selectedType.intValue = 1
                }
            ) {
                Text(text = pluralize(label.value.toIntOrNull() ?: 1, "day"))
            }
            DropdownMenuItem(
                onClick = {
                    selectedType.intValue = 2
                }
            ) {
                Text(text = pluralize(label.value.toIntOrNull() ?: 1, "week"))
            }
        }

    /**
     * The erased Function3.invoke(scope, composer, changed) that Compose's slots call, which the
     * Compose compiler leaves out of a class implementing a composable function type: runs
     * [invoke] in the given composer.
     */
    fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        composehelpers.ComposerCalls.run(p2 as androidx.compose.runtime.Composer) { invoke(p1 as ColumnScope) }
}

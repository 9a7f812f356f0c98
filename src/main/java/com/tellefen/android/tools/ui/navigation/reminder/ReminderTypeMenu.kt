package com.tellefen.android.tools.ui.navigation.reminder

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

// Items of the type menu; each one selects a reminder type.
@Suppress("KotlinFunctionalInterface")
class ReminderTypeMenu(val selectedType: MutableIntState, val label: MutableState<String>) :
    @Composable ((ColumnScope) -> Unit) {
    /**
     * All three items show the same label text and differ only in the type they select: 0, 1 or 2.
     * Clicks set the type but never close the menu.
     */
    @Composable
    override fun invoke(p1: ColumnScope) =
        with(p1) {
            DropdownMenuItem(
                onClick = {
                    selectedType.intValue = 0
                }
            ) {
                Text(text = label.value)
            }
            DropdownMenuItem(
                onClick = {
                    selectedType.intValue = 1
                }
            ) {
                Text(text = label.value)
            }
            DropdownMenuItem(
                onClick = {
                    selectedType.intValue = 2
                }
            ) {
                Text(text = label.value)
            }
        }
}

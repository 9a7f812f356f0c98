/*
 * Lists every option label as a dropdown item; a click records the choice in the caller's shared
 * index and closes the menu.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

@Composable
internal fun DayOptionsMenu(
    options: List<String>,
    selectedIndex: MutableIntState,
    expanded: MutableState<Boolean>,
){
    // The stored value is the list position, so options must stay in the order the caller indexes
    // them.
    options.forEachIndexed { index, label ->
        DropdownMenuItem(
            onClick = {
                selectedIndex.intValue = index
                expanded.value = false
            },
            content = { DropdownItemContent(content = label) }
        )
    }
}

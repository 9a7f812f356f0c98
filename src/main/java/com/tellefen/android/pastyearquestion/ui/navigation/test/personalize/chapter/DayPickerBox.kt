/*
 * Shows the selected option in a read-only outlined field that opens an exposed dropdown of
 * DayOptionsMenu items. The caller owns both states: tapping the box sets the open flag,
 * dismissing clears it, and picking an item sets the index and clears it.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/**
 * The field text is options[index] on every composition, so an empty list or an index outside it,
 * such as 3 with three options, throws.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun DayPickerBox(
    options: List<String>,
    selectedIndex: MutableIntState,
    expanded: MutableState<Boolean>,
) = ExposedDropdownMenuBox(
    expanded = expanded.value,
    onExpandedChange = { expanded.value = it },
    content = {
        val selectedOptionText = options[selectedIndex.intValue]
        OutlinedTextField(
            value = selectedOptionText,
            onValueChange = {},
            readOnly = true,
            modifier = Modifier.fillMaxWidth(),
            label = { DayPickerLabel() },
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
            },
            colors = ExposedDropdownMenuDefaults.outlinedTextFieldColors()
        )
        ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier.fillMaxWidth(),
            content = { DayOptionsMenu(options, selectedIndex, expanded) }
        )
    }
)

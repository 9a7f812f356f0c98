/*
 * Renders the title, duration and mode inputs of the setup screen. The title field reads and
 * writes fragment.searchText, and the duration field edits the minutes state owned by
 * ChapterSelectionContent. The dropdown offers chapterNames, with selectionState as the chosen
 * index.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

internal class ChapterTitleContent(
    private val fragment: PrepareFragment,
    private val titleState: MutableLongState,
    private val chapterNames: List<String>,
    private val selectionState: MutableIntState
) : @Composable () -> Unit {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Each keystroke replaces fragment.searchText, so the field always shows what that
            // state holds.
            OutlinedTextField(
                value = fragment.searchText.value,
                onValueChange = { fragment.searchText.value = it },
                modifier = Modifier.fillMaxWidth(1f),
                label = PrepareComposables.titleLabel,
                singleLine = true,
                maxLines = 1
            )
            Text(
                text = "Title will help you to distinguish this test from others in tests history",
                style = MaterialTheme.typography.caption
            )
            OutlinedTextField(
                value = titleState.longValue.toString(),
                onValueChange = { titleState.longValue = it.toLongOrNull() ?: 0L },
                modifier = Modifier.fillMaxWidth(1f),
                label = PrepareComposables.durationLabel,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                maxLines = 1
            )
            // Kept with plain remember, so the menu starts closed again after configuration
            // changes; ModeDropdownContent receives the same state.
            val isActive = remember { mutableStateOf(false) }
            // onExpandedChange writes straight into isActive, so taps on the box open and close
            // the menu.
            ExposedDropdownMenuBox(
                expanded = isActive.value,
                onExpandedChange = { isActive.value = it },
                modifier = Modifier.fillMaxWidth(1f),
                content = ModeDropdownContent(chapterNames, selectionState, isActive)
            )
        }
    }
}

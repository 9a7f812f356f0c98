package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
internal fun ChapterSelectionContent(
    selectedRangeIndex: MutableIntState,
    chapterRanges: MutableState<List<Pair<Long, Long>>>,
) {
    // Not saved across composition, so the menu starts closed each time this content appears.
    val expanded = remember { mutableStateOf(false) }
    // Each range becomes "first to second", so (1, 5) reads "1 to 5". Its position in the list is
    // what selectedRangeIndex holds.
    DayPickerBox(
        options = chapterRanges.value.map { chapterRange ->
            "${chapterRange.first} to ${chapterRange.second}"
        },
        selectedIndex = selectedRangeIndex,
        expanded = expanded,
    )
}

/**
 * The count a state holds, as ChapterCountSource (Java) reads it under the accessor name the
 * compiler gives a private function a lambda reaches.
 */
@JvmName("access\$readLong")
internal fun readLong(count: androidx.compose.runtime.State<*>): Long = (count.value as Number).toLong()

/*
 * Draws the out-of-syllabus checkbox row that ChapterScreenContent places as the list's first
 * item. The checkbox shows the current value of the view model's includeOutOfSyllabus StateFlow
 * and forwards each toggle to outOfSyllabusChanged. It holds no state of its own, so the box only
 * changes once that flow emits a new value.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ChaptersFragmentContentComposable(private val fragment: ChaptersFragment) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        val vm = fragment.viewModel
        // collectAsState with no initial value requires a StateFlow, whose current value shows on
        // first composition.
        val isChecked = vm.includeOutOfSyllabus.collectAsState()
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Checkbox(
                isChecked.value,
                vm::outOfSyllabusChanged
            )
            Text("Include out of syllabus questions")
        }
    }
}

/*
 * Renders a list-item row with a switch and a label for including out-of-syllabus questions. The
 * switch is checked according to the view model's includeOutOfSyllabus flow. That flow is
 * collected as Compose state, so the row recomposes when it changes. Each change of the switch is
 * passed to a SubjectTextHandler built for the view model.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class OutOfSyllabusToggleItem(
    private val viewModel: MultipleSubjectsFragment.ViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val value = viewModel.includeOutOfSyllabus.collectAsState()
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Switch(
                checked = value.value,
                onCheckedChange = remember(viewModel) {
                    SubjectTextHandler(viewModel, 1)
                },
            )
            Text(
                text = "Include out of syllabus questions",
            )
        }
    }
}

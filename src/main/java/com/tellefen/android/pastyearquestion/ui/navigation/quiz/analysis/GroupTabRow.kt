/*
 * Emits one Material Tab per question group, reading the group list and the selected index from
 * shared Compose state that GroupTabsContent also passes to TabRow.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis

import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup
import com.tellefen.android.pastyearquestion.ui.navigation.IntStateSetter

class GroupTabRow(
    private val groups: State<List<PastYearQuestionGroup>>,
    private val selectedIndex: MutableIntState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading groups.value here recomposes the row when the list is replaced; a tab shows as
        // selected only when its list index equals selectedIndex.intValue.
        groups.value.forEachIndexed { index, category ->
            Tab(
                selected = selectedIndex.intValue == index,
                onClick = { IntStateSetter(index, selectedIndex, 1).invoke() },
                text = { CategoryHeader(category).invoke() },
            )
        }
    }
}

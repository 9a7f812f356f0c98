/*
 * Wraps the group tabs in a Material TabRow; both hold the same MutableIntState, so the index a
 * tab click writes is the one TabRow reads for its indicator.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis

import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup

class GroupTabsContent(
    private val selectedIndex: MutableIntState,
    private val groups: State<List<PastYearQuestionGroup>>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TabRow(
            selectedTabIndex = selectedIndex.intValue,
            tabs = GroupTabRow(groups, selectedIndex),
        )
    }
}

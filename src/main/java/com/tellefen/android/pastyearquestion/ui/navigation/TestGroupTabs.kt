package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Chip
import androidx.compose.material.ChipColors
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.tests.models.TestInfo

/**
 * The mock tests' section tabs ([MockTestsLazyListBuilder]): one chip per title in [groups], in
 * [tabState]'s colours; a chip selects its section in [selectedIndex], and the selected one has a
 * primary border, as the grid's [TestModelListContent] draws them.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun TestGroupTabs(groups: List<String>, selectedIndex: MutableIntState, tabState: ChipColors) {
    Row(
        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        groups.forEachIndexed { index, title ->
            Chip(
                onClick = { selectedIndex.intValue = index },
                border = if (selectedIndex.intValue == index) BorderStroke(1.dp, MaterialTheme.colors.primary) else null,
                colors = tabState,
            ) { Text(title, Modifier.padding(horizontal = 8.dp)) }
        }
    }
}

/**
 * One mock test's row in the list ([MockTestsLazyListBuilder]): the mock tests page's own row
 * ([SubjectsAndPapersFragment.MockTestsFragment.MockTestsScreen]), with the user's attempts the
 * page loaded.
 */
@Composable
internal fun TestDetailsView(testInfo: TestInfo, fragment: SubjectsAndPapersFragment.MockTestsFragment, selectedPaper: TestInfo?) =
    fragment.MockTestsScreen(Modifier.fillMaxWidth(), testInfo, fragment.subjectsViewModel.uiState.value.data?.testSeriesInfo.orEmpty())

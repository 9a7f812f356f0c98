@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.ChipColors
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateOf
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.ui.navigation.SubjectsAndPapersFragment.MockTestsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.SubjectsAndPapersFragment.SubjectsAndPapersViewModel.MockTestsState
import com.tellefen.android.tests.models.TestSeriesInfo
import com.tellefen.android.tests.models.TestSeriesSection

/*
 * The mock tests page as MockTestsContent writes it: the state's sections and the
 * user's attempts under the names it reads them, and its grid and list builders called with the
 * values it holds (each handed on in a state, as the builders read them).
 */

/** The mock tests' sections. */
internal val UiState<MockTestsState, *>.papers: List<TestSeriesSection> get() = data?.sections.orEmpty()

/** The user's attempts of the mock tests, by test id. */
internal val UiState<MockTestsState, *>.years: Map<String, TestSeriesInfo> get() = data?.testSeriesInfo.orEmpty()

/** The grid's items ([MockTestsGridContent]): the sections' chips, then the selected section's groups. */
fun LazyGridScope.MockTestsGridContent(
    papers: List<TestSeriesSection>,
    selectedIndex: MutableIntState,
    chipColors: ChipColors,
    selectedPaper: TestSeriesSection?,
    fragment: MockTestsFragment,
    years: Map<String, TestSeriesInfo>,
) = MockTestsGridContent(
    mutableStateOf(papers), selectedIndex, chipColors, mutableStateOf(selectedPaper), fragment, mutableStateOf(years),
)(this)

/** The list's items ([MockTestsLazyListBuilder]): the sections' chips, then the selected section's groups. */
internal fun LazyListScope.MockTestsLazyListBuilder(
    papers: List<TestSeriesSection>,
    selectedIndex: MutableIntState,
    chipColors: ChipColors,
    selectedPaper: TestSeriesSection?,
    fragment: MockTestsFragment,
    years: Map<String, TestSeriesInfo>,
) = MockTestsLazyListBuilder(
    mutableStateOf(papers), selectedIndex, chipColors, mutableStateOf(selectedPaper), fragment, mutableStateOf<Any?>(years),
)(this)

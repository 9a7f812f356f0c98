/*
 * Shows the mock-test papers for a subjects-and-papers fragment once its view model reports
 * success and the fragment is resumed. Tablets get a two-column grid and other devices a single
 * list. Papers, years, a selected-paper index and the selected paper are derived from the
 * collected state. The same set of values is passed to whichever builder is used, and the state is
 * then handed to UiStateContent.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.design.views.UiStateContent
import device.isTablet
import uistate.isSuccess

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MockTestsContent(
    fragment: SubjectsAndPapersFragment.MockTestsFragment
) {
    val colors = MaterialTheme.colors
    // Chips use the theme's onSurface colour at 12% opacity for the background and full onSurface
    // for content, and both builders receive these same colours.
    val chipColors = ChipDefaults.chipColors(
        backgroundColor = colors.onSurface.copy(alpha = 0.12f),
        contentColor = colors.onSurface
    )
    val uiState = fragment.subjectsViewModel.uiState.collectAsState()

    // Both conditions must hold, so a successful state draws no papers while the fragment's
    // resumed value is false.
    if (uiState.value.isSuccess() && fragment.resumed.value) {
        val papers by remember(uiState.value) {
            derivedStateOf { uiState.value.papers }
        }
        val years by remember(uiState.value) {
            derivedStateOf { uiState.value.years }
        }
        // Keyed on papers, so a new papers list resets the selection to its first entry at index
        // 0.
        val selectedIndex = remember(papers) { mutableIntStateOf(0) }
        // getOrNull yields null instead of throwing when the index is past the end; for example,
        // an empty papers list with index 0 gives a null selected paper.
        val selectedPaper by remember(papers, selectedIndex.intValue) {
            derivedStateOf { papers.getOrNull(selectedIndex.intValue) }
        }
        // Two columns on tablets, a single list otherwise
        if (isTablet()) {
            // The grid and the list share the same padding, with 64dp below the last row instead
            // of 8dp.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                contentPadding = PaddingValues(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 64.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                MockTestsGridContent(
                    papers = papers,
                    selectedIndex = selectedIndex,
                    chipColors = chipColors,
                    selectedPaper = selectedPaper,
                    fragment = fragment,
                    years = years
                )
            }

        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 64.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                MockTestsLazyListBuilder(
                    papers = papers,
                    selectedIndex = selectedIndex,
                    chipColors = chipColors,
                    selectedPaper = selectedPaper,
                    fragment = fragment,
                    years = years
                )

            }
        }
    }
    // Runs for every state, including success, after any papers content has been emitted.
    UiStateContent(Modifier.fillMaxSize(), uiState.value)
}

/*
 * Builds the syllabus screen from the view model's UI state. When either check on the state
 * passes, it shows a LazyColumn of items built by syllabusListItems. In every case it passes the
 * state to ErrorContent, along with a retry action that reloads.
 */
package com.tellefen.android.syllabus.ui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.pullrefresh.q_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.android.design.views.ErrorContent
import androidx.lifecycle.viewModelScope
import com.tellefen.android.syllabus.R

@Composable
internal fun SyllabusListContent(
    fragment: SyllabusListFragment,
    composeView: ComposeView,
) {
    val viewModel = fragment.viewModel
    // collectAsState makes this composable recompose on each new uiState value.
    val result = viewModel.stateHolder.uiState.collectAsState().value
    if (q_2.E(result.state) || q_2.D(result.state)) {
        // Rebuilt only when result, fragment or composeView changes, so otherwise LazyColumn gets
        // the same content lambda.
        val listContent = remember(
            result,
            fragment,
            composeView,
        ) {
            syllabusListItems(result, fragment, composeView)
        }
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            contentPadding = PaddingValues(8.dp),
            content = listContent,
        )
    }
    // Keyed on fragment alone. It reads fragment.viewModel at tap time and starts loader.load in
    // viewModelScope, so the load lives as long as the view model rather than this composition.
    val retryAction = remember(fragment) {
        { fragment.viewModel.loader.load(fragment.viewModel.viewModelScope) }
    }
    ErrorContent(
        Modifier.fillMaxSize(),
        result,
        DesignDialog.ErrorControllerBuilder(
            null,
            null,
            R.string.tryAgainAgain,
            null,
            retryAction,
        ),
    )

}

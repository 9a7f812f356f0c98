/*
 * Shows the fragment's subjects screen from the view model's subjects state, collected as Compose
 * state. When PreferencesProvider.hasData accepts the current value, the data feeds a LazyColumn
 * whose rows get the NavController state. Otherwise the error content and the loading overlay are
 * both emitted with that same value.
 */
package com.tellefen.android.practice.ui.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.R
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.android.design.views.ErrorContent
import com.tellefen.android.design.views.loadingOverlay
import com.tellefen.android.design.views.LoadingOverlay
import androidx.compose.foundation.lazy.LazyListScope
import com.tellefen.android.metadata.ui.NavigationActionLambda
import com.tellefen.android.pastyearquestion.ui.components.PerformanceLambda
import com.tellefen.android.pastyearquestion.ui.dialogs.StateUpdateAction
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ActionLambda
import preferences.PreferencesProvider

/** Content of [SubjectsFragment]: the chapter list once data is there, otherwise the error and loading views. */
@Composable
internal fun SubjectsContent(fragment: SubjectsFragment) {
    // Remembered without keys, so one derived state lives for as long as this composable stays in
    // composition.
    val navController =
        remember { derivedStateOf(NavigationActionLambda(27, fragment)) }
    val uiState =
        fragment.viewModel.subjects.state.collectAsState()
    // Re-evaluated on every emission of the collected state, so the screen can switch between the
    // list and the error views.
    if (PreferencesProvider.hasData(uiState.value)) {
        // Keyed on the state value, so each emission builds fresh derived state. Null data becomes
        // an empty list, which yields no rows.
        val stateUpdate = remember(uiState.value) {
            derivedStateOf { uiState.value.data ?: emptyList() }
        }
        val lazyColumnModifier = Modifier.fillMaxSize()
        val contentPadding = PaddingValues(8.dp)
        // Rebuilt only when stateUpdate changes, that is, once per new state value.
        val lazyContent = remember(stateUpdate) { PerformanceLambda(stateUpdate, 8, navController) }
        LazyColumn(
            modifier = lazyColumnModifier,
            contentPadding = contentPadding,
            content = lazyContent as LazyListScope.() -> Unit
        )
    } else {
        val errorModifier = Modifier.fillMaxSize()
        val uiStateValue = uiState.value
        // Only the message resource and the final action are given; the other three arguments stay
        // null.
        val errorControllerBuilder = DesignDialog.ErrorControllerBuilder(
            null,
            null,
            R.string.network_error_message,
            null,
            remember(fragment) { ActionLambda(5, fragment) }
        )
        ErrorContent(
            errorModifier,
            uiStateValue,
            errorControllerBuilder
        )
        // Gets the same state value as ErrorContent and is emitted right after it whenever hasData
        // is false.
        LoadingOverlay(
            Modifier.fillMaxSize(),
            uiState.value
        )
    }
}

/*
 * Draws the notes screen from the view model's notes state, stacking a list, a loading overlay and
 * an error view. The list is emitted only in the success state, while the overlay and error
 * controller always get the current state and decide what to show. Each row comes from the
 * fragment's renderNote.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.notes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.design.views.ErrorController
import com.tellefen.android.design.views.LoadingOverlay
import uistate.isSuccess
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope

@Composable
internal fun NotesListContent(fragment: MetaNotesFragment) {
    // Collecting the state here recomposes this function on every new notes state.
    val uiState = fragment.viewModel.notes.state.collectAsState()
    if (uiState.value.isSuccess()) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            val questions = uiState.value.data.orEmpty()
            // Placeholder row when there is nothing to list.
            if (questions.isEmpty()) {
                item(content = NotesComposableSingletons.EmptyItemContent)
            }
            // Keying rows by questionId keeps each row's state with its question as the list
            // changes; LazyColumn needs these keys to be unique.
            items(questions, key = { it.questionId }) { item ->
                fragment.renderNote(item)
            }
        }
    }
    LoadingOverlay(
        modifier = Modifier.fillMaxSize(),
        uiState = uiState.value
    )
    // Retry reloads in the view model's scope with the fragment's "id" argument, which is an empty
    // string when the key is missing and null when there are no arguments.
    ErrorController(
        modifier = Modifier.fillMaxSize().padding(8.dp),
        state = uiState.value,
        onRetry = { fragment.viewModel.notes.load(fragment.viewModel.viewModelScope, bundleOf("id" to fragment.arguments?.getString("id", ""))) }
    )
}

/*
 * Builds the papers fragment's Compose screen from the view model's collected UI state. That state
 * goes to a loading overlay and an error panel. On success, the screen lays out a list over a
 * full-width answer button. The list reads a derived pages state, and callbacks are remembered per
 * fragment so recompositions reuse the same objects.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.tellefen.android.design.views.ErrorContent
import com.tellefen.android.design.views.ErrorController
import com.tellefen.android.design.views.loadingOverlay
import com.tellefen.android.metadata.ui.NavigationActionLambda
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.ui.components.PerformanceLambda
import com.tellefen.android.pastyearquestion.ui.dialogs.StateUpdateAction
import uistate.isSuccessState

/**
 * Compose content of [PapersFragment].
 */
class PapersContent(private val fragment: PapersFragment) {
    @Composable
    operator fun invoke() {
        // run makes the fragment the receiver, so viewModel and the fragment's other members
        // resolve directly.
        fragment.run {
            val state = viewModel.uiState.collectAsState()
            // The overlay and the error panel both get every state value, while the list and
            // button below appear only on success.
            loadingOverlay(
                modifier = Modifier.fillMaxSize(),
                uiState = state.value
            )

            // The primary callback is remembered against the fragment and is rebuilt only when the
            // fragment changes.
            ErrorContent(
                modifier = Modifier.fillMaxSize(),
                uiState = state.value,
                errorControllerBuilder = ErrorController.Builder(
                    primaryActionText = R.string.dialog_action_okay,
                    primaryCallback = remember(fragment) { NavigationActionLambda(23, fragment) }
                )
            )

            if (state.value.isSuccessState) {
                // data must be a List or null, because the cast throws on any other type. pages is
                // recreated when data changes, and derivedStateOf recomputes it when the states it
                // reads change.
                val data = state.value?.data as List<*>?
                val pages = remember(data) { derivedStateOf(StateUpdateAction(state, 16)) }

                Column(Modifier.fillMaxSize()) {
                    // weight(1f) gives the list all the height the button leaves, which keeps the
                    // button at the bottom.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        contentPadding = PaddingValues(vertical = 8.dp),
                        content = remember(pages, fragment) { PerformanceLambda(pages, 6, fragment) },
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    )
                    // The button stays disabled while viewModel.chapters is empty.
                    Button(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        shape = CircleShape,
                        enabled = viewModel.chapters.isNotEmpty(),
                        onClick = remember(fragment) { PapersAction(0, fragment) }
                    ) {
                        Text(
                            text = stringResource(id = R.string.text_answer),
                        )
                    }
                }
            }
        }

    }


}

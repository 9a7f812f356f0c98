/*
 * Draws the Verify label for a single result state: a progress indicator while isLoading reports
 * that state as loading, and Verify text otherwise.
 */
package com.tellefen.android.auth.ui.navigation.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.tellefen.android.core.ui.UiState
import uistate.UiStateChecks.isLoading

class VerifyStatusLambda(
    private val resultState: State<UiState<*, *>>
) {
    @Composable
    operator fun invoke(
        scope: RowScope,
    ) {
        // Reading value here subscribes the label to the state, so it swaps back to text when
        // loading ends.
        if (isLoading(resultState.value)) {
            CircularProgressIndicator()
        }
        else {
            Text(text = "Verify")
        }
    }
}

/*
 * Draws the change-email button label from one held result state: a circular progress indicator
 * while isLoading reports that state as loading, and fixed text otherwise.
 */
package com.tellefen.android.auth.ui.navigation.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.tellefen.android.core.ui.UiState
import uistate.UiStateChecks.isLoading

class ChangeEmailButtonLambda(
    private val resultState: State<UiState<*, *>>
) {
    @Composable
    operator fun invoke(
        scope: RowScope,
    ) {
        // Reading value during composition subscribes this content to the state, so the label
        // redraws as soon as the result changes.
        if (isLoading(resultState.value)) {
            CircularProgressIndicator()
        }
        else {
            Text(text = "Change Email Address")
        }
    }
}

/*
 * Draws the start-verification button label: a circular progress indicator while isLoading reports
 * the held result as loading, and fixed text otherwise.
 */
package com.tellefen.android.auth.ui.navigation.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.tellefen.android.core.ui.UiState
import uistate.UiStateChecks.isLoading

class StartVerificationButtonLambda(
    private val resultState: State<UiState<*, *>>
) {
    @Composable
    operator fun invoke(
        scope: RowScope,
    ) {
        // The value is read during composition, so the label switches between spinner and text
        // whenever the state changes.
        if (isLoading(resultState.value)) {
            CircularProgressIndicator()
        }
        else {
            Text(text = "Start Verification")
        }
    }
}

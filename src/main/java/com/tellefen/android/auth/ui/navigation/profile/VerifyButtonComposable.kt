/*
 * Draws a verify button label that combines two result states, showing Verify text only when
 * neither of them is loading.
 */
package com.tellefen.android.auth.ui.navigation.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.tellefen.android.core.ui.UiState
import uistate.UiStateChecks.isLoading

class VerifyButtonComposable(
    private val firstResult: State<UiState<*, *>>,
    private val secondResult: State<UiState<*, *>>
) {
    @Composable
    operator fun invoke(
        scope: RowScope,
    ) {
        // For example, if the first state is loading and the second is idle, the spinner shows.
        // The text comes back only after both states stop loading.
        if (!isLoading(firstResult.value) && !isLoading(secondResult.value)) {
            Text(text = "Verify")
        }
        else {
            CircularProgressIndicator()
        }
    }
}

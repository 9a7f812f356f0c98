/*
 * Draws a full-width, circle-shaped outlined button inside an animated-visibility block. A click
 * runs UserProfileChangeEmailAction2 with action 1, which launches the new-email verification load
 * on the fragment's view model. The button label comes from VerifyStatusLambda, which reads the
 * same result state.
 */
package com.tellefen.android.auth.ui.navigation.profile

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.tellefen.android.core.ui.UiState

class EmailChangeButtonVisibility(
    private val fragment: UserProfileChangeEmailFragment,
    private val resultState: State<UiState<*, *>>,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        OutlinedButton(
            onClick = remember(fragment) {
                UserProfileChangeEmailAction2(fragment, 1)
            },
            modifier = Modifier.fillMaxWidth(),
            shape = CircleShape,
        ) {
            VerifyStatusLambda(
                resultState = resultState
            )(this)
        }
    }
}

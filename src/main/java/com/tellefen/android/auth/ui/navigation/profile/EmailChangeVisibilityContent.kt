/*
 * Draws a full-width, circle-shaped outlined button inside an animated-visibility block, and a
 * click calls the fragment's verify method. Its label comes from VerifyButtonComposable, which
 * shows a spinner while either of the two held states is loading.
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

class EmailChangeVisibilityContent(
    private val fragment: UserProfileChangeEmailFragment,
    private val emailState: State<UiState<*, *>>,
    private val loadingState: State<UiState<*, *>>
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        OutlinedButton(
            onClick = remember(fragment) {
                fragment::verify
            },
            modifier = Modifier.fillMaxWidth(),
            shape = CircleShape,
        ) {
            VerifyButtonComposable(
                firstResult = emailState,
                secondResult = loadingState
            )(this)
        }
    }
}

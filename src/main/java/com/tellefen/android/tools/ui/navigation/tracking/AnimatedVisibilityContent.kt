/*
 * Renders a circular button inside an animated-visibility scope. Each click builds a
 * LoginActionHandler from the held coroutine scope, fragment and revision counter, and then
 * invokes it.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginActionHandler
import kotlinx.coroutines.CoroutineScope

 class AnimatedVisibilityContent(
  private val scope: CoroutineScope,
  private val fragment: TrackingChapterFragment,
  private val revisionState: MutableIntState,
) {
    @Composable
    operator fun invoke(AnimatedVisibility: AnimatedVisibilityScope) {
        // The lambda is remembered and keyed on the three constructor values, so recomposition
        // reuses it until one of them changes. A fresh handler is still created on every click.
        val onClick: () -> Unit = remember(scope, fragment, revisionState) {
            { LoginActionHandler(scope, fragment, revisionState, 11).invoke() }
        }

        Button(
            onClick = onClick, shape = CircleShape, content = addIconContent,
        )
    }
}

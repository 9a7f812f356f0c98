/*
 * Draws a full-width card with rounded 8dp corners for the test-limit message inside an
 * animated-visibility block. Its background is a colour resource at 12% alpha, and its content
 * colour comes from a second resource. The message content is wrapped through ComposerCalls.lambda
 * under a fixed key.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

class TestLimitCardContent(
    private val state: State<*>
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val shape = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(8f))
        // The state is passed through to the message content, which reads it; the card itself
        // never reads it.
        composehelpers.ComposerCalls.run(composer) { Surface(
            modifier = (Modifier).fillMaxWidth(1f),
            shape = shape,
            color = androidx.compose.ui.res.colorResource(2131100575).copy(alpha = 0.12f),
            contentColor = androidx.compose.ui.res.colorResource(2131100573),
            content = composehelpers.ComposerCalls.lambda(composer, 695095899, TestLimitMessageContent(state)),
        ) }
    }
}

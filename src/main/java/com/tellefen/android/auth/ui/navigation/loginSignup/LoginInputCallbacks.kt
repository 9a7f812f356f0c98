/*
 * Input handlers that each write into one Compose state, with variant choosing how the input is
 * stored or, for variant 2, whether content is drawn.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import androidx.compose.runtime.q0_2

class LoginInputCallbacks(private val state: q0_2<Any?>, private val variant: Int) : Function1<Any?, Any> {

    override fun invoke(input: Any?): Any {
        when (variant) {
            0 -> {
                val text = input as String
                // Only variant 0 trims surrounding whitespace; variants 1 and 3 store the text
                // unchanged.
                val trimmedInput = text.trim()
                state.value = trimmedInput
            }
            1 -> {
                val text = input as String
                state.value = text
            }
            2 -> {
                val drawScope = input as androidx.compose.ui.graphics.drawscope.ContentDrawScope
                // Content is drawn only while the state holds true; when it is false nothing is
                // drawn.
                if (state.value as Boolean) {
                    drawScope.drawContent()
                }
            }
            3 -> {
                val text = input as String
                state.value = text
            }
            else -> {
                val passcodeInput = input as String
                // Input is capped at 128 characters: a 200-character entry keeps its first 128,
                // and shorter entries pass through unchanged.
                val truncatedInput = passcodeInput.take(128)
                state.value = truncatedInput
            }
        }
        return Unit
    }
}

/*
 * Shows a single-line numeric text field for a custom time inside an animated-visibility block. It
 * displays the shared long state and routes edits through DurationInputHandler variant 0, so input
 * is reduced to digits and capped at 300. The handler is cached in the composer and rebuilt only
 * when the state object changes.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.Modifier
import composehelpers.D
import composehelpers.E
import composehelpers.K
import composehelpers.L
import composehelpers.f

class VisibilityTextContent(
    private val state: MutableLongState
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val modifier = (Modifier).fillMaxWidth(1f)
        // The field always shows the stored number, so clearing it makes the handler store 0, and
        // 0 is what the field then shows.
        val text = state.longValue.toString()
        val keyboardOptions = KeyboardOptions(keyboardType = androidx.compose.ui.text.input.KeyboardType.Number)
        // Reuses the change handler as long as the state stays the same
        composer.L(-94639081)
        val stateChanged = composer.K(state)
        var onValueChange = composer.f()
        // Composer.Empty marks a slot where nothing is stored yet, so the first composition always
        // creates a handler.
        if (stateChanged || onValueChange === Composer.Empty) {
            onValueChange = DurationInputHandler(state, 0)
            composer.E(onValueChange)
        }
        composer.D()
        // The cast is unchecked, which works because DurationInputHandler accepts Any? and casts
        // the value to String itself.
        @Suppress("UNCHECKED_CAST")
        composehelpers.ComposerCalls.run(composer) { OutlinedTextField(
            value = text, onValueChange = onValueChange as (String) -> Unit, modifier = modifier,
            label = { TestsHistoryComposables.CustomTimeLabel() },
            keyboardOptions = keyboardOptions, singleLine = true,
        ) }
    }
}

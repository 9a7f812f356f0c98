package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.T_2
import androidx.compose.material.M3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.o0_2
import androidx.compose.ui.Modifier

class VisibilityTextContent(
    private val state: o0_2
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val modifier = (Modifier).fillMaxWidth(1f)
        // The field shows the state's current value as text.
        val text = state.b().toString()
        val keyboardOptions = T_2(3, 123)
        // Reuses the change handler as long as the state stays the same
        composer.startReplaceGroup(-94639081)
        val stateChanged = composer.changedInstance(state)
        var onValueChange = composer.rememberedValue()
        // Composer.Empty means nothing is remembered yet, so the handler is created and stored.
        if (stateChanged || onValueChange === Composer.Empty) {
            onValueChange = DurationInputHandler(state, 0)
            composer.updateRememberedValue(onValueChange)
        }
        // Closes the group opened by L; the two calls stay paired.
        composer.endReplaceGroup()
        // The handler is DurationInputHandler variant 0, which casts its argument to String.
        @Suppress("UNCHECKED_CAST")
        M3_2.a(
            text, onValueChange as (String) -> Unit, modifier, false, false, null,
            TestsHistoryComposables.CustomTimeLabel, null, null, null, false, null,
            keyboardOptions, null, true, 0, 0, null, null,
            null, composer, 1573248, 24960, 1028024
        )
    }
}

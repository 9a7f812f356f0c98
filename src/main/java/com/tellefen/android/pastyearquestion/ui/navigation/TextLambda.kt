/*
 * Wraps a fixed string as a composable that shows it as plain Text.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class TextLambda(val text: String) {
    @Composable
    operator fun invoke() {
        Text(text = text)
    }

}

/*
 * Same pattern as OutlinedButtonLambdas: button labels stored once and returned by getter, but the
 * texts are fixed English strings, not resources.
 */
package com.tellefen.android.pastyearquestion.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object TextButtonLambdas {
    // Private lambda constants
    private val cancelbuttonlambda: @Composable RowScope.() -> Unit = {
        Text(text = "Cancel")
    }

    private val resumetestbuttonlambda: @Composable RowScope.() -> Unit = {
        Text(text = "Resume Test")
    }

     val cancelButtonLambda
        get() = cancelbuttonlambda

     val resumeTestButtonLambda
        get() = resumetestbuttonlambda
}

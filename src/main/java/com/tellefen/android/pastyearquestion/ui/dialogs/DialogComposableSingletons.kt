/*
 * Holds two fixed composable lambdas, a check icon described as Done and a notes placeholder text,
 * so callers reuse the same instances on every recomposition.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable

internal object DialogComposableSingletons {
    val doneIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Check, contentDescription = "Done")
    }

    val notesPlaceholder: @Composable () -> Unit = {
        Text("Enter notes here")
    }
}

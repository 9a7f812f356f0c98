/*
 * Label inside the start button, reading Resume Test when the dialog's isResumable value is true
 * and Start Test otherwise.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.StartTestButtonContent(
    dialog: CheckTestStatusDialog
) {
    Text(
        text = if (dialog.isResumable.value)
            "Resume Test" else "Start Test"
    )
}

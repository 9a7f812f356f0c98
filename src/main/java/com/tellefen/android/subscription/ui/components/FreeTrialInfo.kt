/*
 * Parts of a free-trial explanation dialog: a fixed title, a fixed body and a Close button. None
 * holds state, so the caller shows the dialog and decides what onClose does.
 */
package com.tellefen.android.subscription.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The free-trial dialog's close button. */
@Composable
internal fun FreeTrialInfoButtons(onClose: () -> Unit) {
    // Arrangement.End puts the single button at the right edge of the full-width row.
    Row(modifier = Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.End) {
        TextButton(onClick = onClose) { Text("Close") }
    }
}

@Composable
internal fun FreeTrialInfoTitle() {
    Text("What is Free Trial?")
}

@Composable
internal fun FreeTrialInfoText() {
    Text(
        "A free trial opens the pass for a few days at no cost. When it ends, buy a pass to keep " +
            "using everything it opens."
    )
}

/*
 * Shows a centred spinner and a saving message in a padded, full-width column while a practice
 * session is saved; it holds no state, so the caller decides when it goes away.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The practice-session sheet while the session is saved: a spinner and what is happening. */
@Composable
fun SavePracticeSessionContent() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The indeterminate form, showing no amount of progress.
        CircularProgressIndicator()
        Text(text = "Saving your practice session...")
    }
}

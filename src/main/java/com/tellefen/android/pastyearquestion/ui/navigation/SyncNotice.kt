/*
 * Shows a fixed caption saying that local storage mode in settings gives access to data without
 * cloud sync, as if never logged in.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun SyncNotice() {
    Text(
        text = "If you can't sync all of your data (bookmark groups, tests history, questions) to cloud but need access, you can always enable local storage mode from settings, which will act like you never logged in.",
        style = MaterialTheme.typography.caption
    )
}

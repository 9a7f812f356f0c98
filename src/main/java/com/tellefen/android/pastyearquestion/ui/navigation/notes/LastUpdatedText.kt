/*
 * Renders a question's last-updated line as a single Text.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.notes

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import dateformat.toDateString

@Composable
internal fun LastUpdatedText(note: PastYearQuestion) {
    // updatedAt is handed to java.util.Date, so it is read as epoch milliseconds; with null notes
    // only the label remains.
    Text(text = "Last updated on ${note.notes?.let { java.util.Date(it.updatedAt).toDateString() }
        ?: ""}")
}

/*
 * Shows a question's English content as a full-width, padded title line.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.notes

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.pastyearquestion.models.PastYearQuestion

@Composable
internal fun NotesTitleText(note: PastYearQuestion) {
    // Only the "en" entry of questions is read; if it is missing, the title is empty.
    Text(
        text = note.questions["en"]?.content ?: "",
        modifier = Modifier.fillMaxWidth().padding(8.dp)
    )
}

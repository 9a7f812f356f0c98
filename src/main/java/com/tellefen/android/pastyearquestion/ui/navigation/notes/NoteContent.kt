package com.tellefen.android.pastyearquestion.ui.navigation.notes

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import kotlinx.coroutines.launch

/** The body of a noted question once opened: the user's note and a button that removes it. */
@Composable
internal fun NoteContent(question: PastYearQuestion, fragment: MetaNotesFragment) {
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
        Text(question.notes?.text ?: "")
        TextButton(onClick = { scope.launch { RemoveNoteCoroutine(question, fragment).removeNote(this) } }) {
            Text("Delete Note")
        }
    }
}

/*
 * Shows the notes of one chapter as a vertical list of clickable titles and highlights the note
 * whose id matches the view model's currentNoteId. A click does not change the highlight here; it
 * posts a ClickNoteItem action to the view model, and the new selection comes back through
 * currentNoteId.
 */
package com.tellefen.android.theory.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

@Composable
fun AnimatedVisibilityScope.ChapterListContent(
    chapterState: ViewNotesFragment.NavItem,
    navigation: Lazy<ViewNotesFragment.ViewModel>,
    shape: Shape
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp)
    ) {
        (chapterState.model.items ?: listOf()).forEach { note ->
            key("${note.noteId}-${navigation.value.currentNoteId}") {
                // A null current id selects nothing, even for a note whose id is also null.
                val isSelected = navigation.value.currentNoteId != null && note.noteId == navigation.value.currentNoteId
                // The click lambda is kept across recompositions and rebuilt only when this note
                // changes or the key above changes.
                val onClick = remember(note) {
                    { navigation.value.postAction(NoteAction.ClickNoteItem(note)) }
                }
                // The clip comes before clickable and background, so both the ripple and the
                // highlight stay inside the shape. A selected row gets the primary colour at 12%
                // alpha behind its text and primary-coloured text.
                Text(
                    text = note.title,
                    modifier = Modifier.fillMaxWidth()
                        .clip(shape)
                        .clickable(onClick = onClick)
                        .background(
                            if (isSelected) MaterialTheme.colors.primary.copy(alpha = 0.12f) else Color.Transparent,
                            shape
                        )
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    color = if (isSelected) MaterialTheme.colors.primary else Color.Unspecified
                )
            }
        }
    }
}

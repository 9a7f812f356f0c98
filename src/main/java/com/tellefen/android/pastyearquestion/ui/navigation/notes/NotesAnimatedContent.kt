/*
 * Lays out the expanded body of one note: a divider, the note text, its last-updated line on a
 * themed surface, and a row of two equal-width buttons. Both buttons pass the question back to the
 * fragment, one to openNoteEditor and one to confirmRemoveNote, with labels from
 * NotesComposableSingletons. As an extension on AnimatedVisibilityScope, it can only be called
 * inside an AnimatedVisibility content block.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.notes

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.design.compose.ThemedSurface
import com.tellefen.android.pastyearquestion.models.PastYearQuestion

@Composable
internal fun AnimatedVisibilityScope.NotesAnimatedContent(
    note: PastYearQuestion,
    fragment: MetaNotesFragment
) {
    Divider()
    Column(
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A question with null notes still gets this row, showing empty text.
        Text(text = note.notes?.text ?: "")
        ThemedSurface {
            LastUpdatedText(note)
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // weight(1f) on both buttons splits what is left of the row after the 8 dp gap equally
            // between them.
            OutlinedButton(
                onClick = { fragment.openNoteEditor(note) },
                modifier = Modifier.weight(1f),
                shape = CircleShape,
                content = NotesComposableSingletons.PrimaryButtonContent
            )
            OutlinedButton(
                onClick = { fragment.confirmRemoveNote(note) },
                modifier = Modifier.weight(1f),
                shape = CircleShape,
                content = NotesComposableSingletons.SecondaryButtonContent
            )
        }
    }
}

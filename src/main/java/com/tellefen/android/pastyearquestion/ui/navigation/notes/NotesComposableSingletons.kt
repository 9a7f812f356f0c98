/*
 * Holds the composable lambdas of the notes screen as vals in one object, so every caller passes
 * the same lambda instance. Two are button bodies for a RowScope, and one is a lazy-list item
 * body.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.notes

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.tellefen.android.pastyearquestion.R

object NotesComposableSingletons {
    /**
     * Red text; NotesAnimatedContent uses it for the button that calls confirmRemoveNote.
     */
    val SecondaryButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.mark_as_not_done),
            color = colorResource(id = R.color.red)
        )
    }
    val PrimaryButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.mark_as_done),
            color = colorResource(R.color.dark_gray)
        )
    }
    /**
     * Shown alone in the list when there are no notes: full width, 20 dp vertical padding,
     * centered text.
     */
    val EmptyItemContent: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.empty_notes_text),
            modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp),
            textAlign = TextAlign.Center
        )
    }
}

package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Shows a progress indicator in place of the label once the quiz is being submitted. */
@Composable
internal fun SubmitButtonContent(submitted: State<Boolean>) {
    // The label shows until the first tap; after that the spinner replaces it for the rest of this
    // composition.
    if (!submitted.value) {
        Text(text = "Submit Quiz")
    } else {
        // Sized to 20dp and tinted with the button's content color so it fits where the label was.
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = LocalContentColor.current
        )
    }
}

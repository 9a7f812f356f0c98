/*
 * Lays out the submit-quiz dialog: a heading, counters for total questions, attempted questions
 * and time left, and a submit button. Time left is collected from the view model's elapsed-time
 * flow through TimeLeftFlow. The attempted count is filled in by a coroutine launched once. A
 * second effect, keyed on whether time has run out, sets whether the dialog can be dismissed.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.design.compose.ValueContent

@Composable
internal fun SubmitDialogContent(dialog: QuizFragment.SubmitQuizDialog) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Starts at 0 and shows 0 until the launched count finishes.
        val attempted = remember { mutableIntStateOf(0) }
        // remember keeps one TimeLeftFlow across recompositions; collectAsState is keyed on the
        // flow instance, so a new instance on every recomposition would restart collection.
        val timeLeft = remember {
            TimeLeftFlow(dialog.viewModel.elapsedTime, dialog)
        }.collectAsState(initial = 0L)

        // Zero or negative time left, e.g. duration 600 minus elapsed 600, shows Times Up.
        Text(
            text = if (timeLeft.value <= 0L) "Times Up" else "Submit Quiz",
            style = MaterialTheme.typography.h6
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(text = "Total Questions")
                ValueContent {
                    Text(text = dialog.viewModel.questions.count().toString())
                }
            }

            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(text = "Attempted")
                ValueContent {
                    Text(text = attempted.intValue.toString())
                }
            }

            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(text = "Time Left")
                ValueContent {
                    Text(text = timeLeft.value.toString())
                }
            }
        }

        val submitted = remember { mutableStateOf(false) }
        // submitted is set before submitQuiz, so the next recomposition disables the button and
        // shows the progress indicator, which blocks a second tap.
        Button(
            onClick = {
                submitted.value = true
                dialog.submitQuiz()
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = !submitted.value,
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.secondary)
        ) {
            SubmitButtonContent(submitted)
        }

        // Restarts whenever the time runs out
        LaunchedEffect(timeLeft.value <= 0L, TimerCancelableCoroutine(dialog, timeLeft))

        // Keyed on Unit, so the count runs once each time the dialog enters composition and not on
        // each recomposition, even though a new block is built every time.
        LaunchedEffect(Unit, AttemptedCountCoroutine(dialog, attempted))
    }
}

/*
 * Fetches a quiz's details and draws the prepare sheet from the view model's state flow: a spinner
 * while loading, an error or "Quiz not found" line, or the quiz's title, info and a start button.
 * The repository sets the shared flow to loading before fetching, but it returns the success or
 * error state rather than writing it to the flow. The start button closes the sheet and then
 * navigates to the quiz route built from the quiz's id.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.models.UpcomingQuizDetail

/** Fetches the quiz that the prepare sheet shows. */
class PrepareQuizRepository(private val viewModel: PrepareQuizFragment.PrepareQuizViewModel) {
    /** Quiz [id] as a success state, or the service's error as an error state. */
    suspend fun getQuiz(id: String): UiState<UpcomingQuizDetail?, Throwable> {
        // Set before the fetch, so a sheet collecting the flow shows the spinner for the length of
        // the call.
        viewModel.stateFlow.value = UiState.loading()
        return try {
            UiState.success(PastQuestionService.QuestionFetcher.quizById(id))
        } catch (e: ServiceException) {
            // Only a ServiceException becomes an error state; any other exception reaches the
            // caller.
            UiState.error(e)
        }
    }
}

/**
 * The prepare sheet of a quiz: its title, question count and time, and the button that opens the
 * quiz screen (route `pyq/quiz/{id}`), which resumes a stored attempt or starts one.
 */
@Composable
fun PrepareQuizContent(parentFragment: PrepareQuizFragment) {
    val viewModel by parentFragment.viewModels<PrepareQuizFragment.PrepareQuizViewModel>()
    val state by viewModel.stateFlow.collectAsState()
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        val quiz = state.data
        // Loading is checked first, so a loading state is never reported as "Quiz not found".
        when {
            state.isLoading -> CircularProgressIndicator()
            // A success state holding a null quiz also lands here, shown as "Quiz not found" since
            // such a state carries no error message.
            state.isError || quiz == null -> Text(text = state.error?.message ?: "Quiz not found")
            else -> {
                Text(text = quiz.title, style = MaterialTheme.typography.h6)
                QuizInfoContent(isEnded = false, summary = quiz)
                // The nav controller is looked up before dismiss, while the sheet is still
                // attached. For id "q42" the route becomes "pyq/quiz/q42".
                Button(
                    onClick = {
                        val navController = parentFragment.findNavController()
                        parentFragment.dismiss()
                        navController.navigate("pyq/quiz/{id}".replace("{id}", quiz.quizId))
                    },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(text = "Start Quiz")
                }
            }
        }
    }
}

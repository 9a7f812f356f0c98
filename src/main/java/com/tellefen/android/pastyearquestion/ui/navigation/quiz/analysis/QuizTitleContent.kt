/*
 * Shows the quiz subtitle and its formatted time as two Text lines, both taken from the current UI
 * state's data.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.models.QuizDetail
import dates.formatDate

class QuizTitleContent(
    private val resultState: State<UiState<QuizDetail?, Throwable>>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val result = resultState.value.data
        val quizTitle = result?.subTitle ?: ""
        Text(text = quizTitle)
        val time = resultState.value.data?.time
        // Both Texts are always emitted; when data or time is null the date line is an empty
        // string, so the layout keeps the same two children.
        val submittedDate = if (time != null) {
            time.formatDate()
        } else {
            ""
        }
        Text(text = submittedDate)
    }
}

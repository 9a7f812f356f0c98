/*
 * Draws the quiz header: a full-width column, padded by 16 dp with 8 dp between children, holding
 * a title line and a themed surface with the subtitle and submitted date from QuizTitleContent.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.compose.ThemedSurface
import com.tellefen.android.pastyearquestion.models.QuizDetail

class QuizHeaderContent(
    private val resultState: State<UiState<QuizDetail?, Throwable>>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // With no loaded data the title falls back to an empty string, so the line reads just
            // " - Quiz"; a title of "Physics" gives "Physics - Quiz".
            Text(text = resultState.value.data?.title.orEmpty() + " - Quiz")
            ThemedSurface { QuizTitleContent(resultState).invoke() }
        }
    }
}

/*
 * Shows the user's quiz percentage followed by a percent sign, with 8 dp of top padding; a
 * percentage of 75 renders as "75%".
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.pastyearquestion.models.QuizDetail

class QuizPercentText(
    private val quizResult: QuizDetail,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = "${quizResult.userState.percentage}%",
            modifier = Modifier.padding(top = 8.dp),
        )
    }
}

/*
 * Shows the user's quiz score as text, converted through the formatDurationWords extension instead
 * of printed as the raw number, with 8 dp of top padding.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.core.extensions.formatDurationWords
import com.tellefen.android.pastyearquestion.models.QuizDetail

class QuizScoreText(
    private val quizResult: QuizDetail,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = quizResult.userState.score.formatDurationWords(),
            modifier = Modifier.padding(top = 8.dp),
        )
    }
}

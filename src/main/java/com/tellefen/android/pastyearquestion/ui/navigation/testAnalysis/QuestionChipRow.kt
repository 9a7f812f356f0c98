/*
 * Draws one 35dp circular chip per question, coloured by its result, and makes each chip open that
 * question's preview. Each tap launches a new NavigateToQuestionPreview in the shared scope. The
 * whole list is passed along, so the view model groups are rebuilt from the same questions shown
 * here.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun RowScope.QuestionChipRow(
    questions: List<PastYearQuestion>,
    isUserFavourite: Boolean,
    scope: CoroutineScope,
    viewModel: TestAnalysisFragment.TestAnalysisViewModel,
    navController: NavController,
) {
    // Chips follow list order, and an empty list draws nothing.
    questions.forEach { q ->
        val isCorrect = q.result.isCorrect
        // Raw colour resource ids
        val containerColor = colorResource(
            when {
                // A correct result takes the first colour whatever else is set. A wrong but
                // answered question takes the second. Anything else, such as an unanswered
                // question, takes the third.
                isCorrect -> 2131100682
                !isCorrect && q.isAnswered -> 2131100686
                else -> 2131100684
            }
        )
        // For a favourite the fill fades to 12% opacity, and QuestionNumberText then draws the
        // number in the full container colour instead of onPrimary.
        val alpha = if (isUserFavourite) 0.12f else 1f

        Surface(
            modifier = Modifier
                .height(35.dp)
                .width(35.dp)
                .clickable {
                    scope.launch {
                        NavigateToQuestionPreview(navController, q, viewModel, questions).run(this)
                    }
                },
            shape = CircleShape,
            color = containerColor.copy(alpha = alpha),
        ) {
            QuestionNumberText(q, isUserFavourite, containerColor)
        }
    }
}

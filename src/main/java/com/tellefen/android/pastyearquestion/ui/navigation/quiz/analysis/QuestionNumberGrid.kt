/*
 * Lays out one numbered circle per question of the currently selected group inside a FlowRow
 * scope; groups and selectedIndex are the same states the tabs use, so switching tabs swaps the
 * circles, and each click hands the question and both states to QuizPreviewAction along with the
 * fragment.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.MultiActionCallback

class QuestionNumberGrid(
    private val groups: State<List<PastYearQuestionGroup>>,
    private val selectedIndex: MutableIntState,
    private val fragment: QuizAnalysisFragment,
) {
    @Composable
    operator fun invoke(scope: FlowRowScope) {
        with(scope) {
            // selectedIndex must lie inside groups.value: an empty list or an index past its end
            // makes this lookup throw IndexOutOfBoundsException.
            groups.value[selectedIndex.intValue].questions.forEach { question ->
                key(question.questionId) {
                    // Answered questions take correctAnswerGroupColor; unanswered but attempted
                    // ones take skippedAnswerGroupColor; any other question takes
                    // wrongAnswerGroupColor. Keying by questionId above ties each circle's
                    // composition state to its question.
                    val color = if (question.isAnswered) {
                        colorResource(R.color.correctAnswerGroupColor)
                    } else if (!question.isAnswered && question.isAttempted) {
                        colorResource(R.color.skippedAnswerGroupColor)
                    } else {
                        colorResource(R.color.wrongAnswerGroupColor)
                    }
                    // Clipping to CircleShape before clickable keeps the touch ripple inside the
                    // circle; the fill is the same color at 12% alpha, so the number drawn in full
                    // color stands out.
                    Box(
                        modifier = Modifier
                            .size(35.dp)
                            .clip(CircleShape)
                            .clickable(onClick = QuizPreviewAction(fragment, question, groups, selectedIndex))
                            .background(color.copy(alpha = 0.12f), CircleShape),
                    ) {
                        // position is shown one-based, so a question at position 0 is labelled
                        // "1".
                        Text(
                            text = "${question.userState.position + 1}",
                            modifier = Modifier.align(Alignment.Center),
                            color = color,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
    }
}

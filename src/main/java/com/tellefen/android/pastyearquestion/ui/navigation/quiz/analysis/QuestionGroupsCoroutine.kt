/*
 * Builds the analysis groups for a finished quiz: after a one-second delay it groups the quiz's
 * questions on Dispatchers.Default, then publishes only the non-empty groups into Compose state,
 * which recomposes the tabs and grid that read it.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis

import androidx.compose.runtime.MutableState
import app.navigation.ScreenActionHandler
import com.tellefen.android.pastyearquestion.models.CorrectWrongNoneGroupsCoroutine
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup
import com.tellefen.android.pastyearquestion.models.QuizDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun QuestionGroupsCoroutine(
    quizResult: QuizDetail,
    groups: MutableState<List<PastYearQuestionGroup>>,
) {
    delay(1000)
    val questions = quizResult.questions
    val list = withContext(Dispatchers.Default) {
        com.tellefen.android.pastyearquestion.models.CorrectWrongNoneGroupsCoroutine(questions, ScreenActionHandler(15), null)(this)
    }
    // Dropping empty groups means no tab and no grid page is built for a group without questions.
    groups.value = list.filter { it.questions.isNotEmpty() }
}

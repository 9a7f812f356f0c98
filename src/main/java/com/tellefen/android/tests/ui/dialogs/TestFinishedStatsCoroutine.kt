/*
 * Builds the finished-test summary in four steps that run one after another. Each step computes on
 * Dispatchers.Default and writes its Compose state once it is back on the caller's context. The
 * answered and marked counts read every entry in the session's userStates map. The mark total and
 * the not-attempted count instead walk the questions in data.sections and look each one up in that
 * map by questionId.
 */
package com.tellefen.android.tests.ui.dialogs

import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import com.tellefen.android.tests.models.TestQuestion
import com.tellefen.android.tests.models.TestStructure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Computes the result summary off the main thread and publishes it into the dialog's states.
internal class TestFinishedStatsCoroutine(
    private val dialog: TestFinishedDialog,
    private val attempted: MutableIntState,
    private val marked: MutableIntState,
    private val data: TestStructure,
    private val maxMarks: MutableDoubleState,
    private val notAttempted: MutableIntState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        attempted.intValue = withContext(Dispatchers.Default) {
            dialog.viewModel.session.userStates.values.count { userState -> userState.isAnswered }
        }

        marked.intValue = withContext(Dispatchers.Default) {
            dialog.viewModel.session.userStates.values.count { userState -> userState.isMarked }
        }

        maxMarks.doubleValue = withContext(Dispatchers.Default) {
            data.sections.sumOf { section ->
                section.questions
                    .filter { question ->
                        val userState = dialog.viewModel.session.userStates[question.questionId]
                            ?: TestQuestion.UserState(selectedOption = null)
                        // A missing entry is replaced above by a fresh UserState with no selected
                        // option, so questions never touched are judged by that default rather
                        // than skipped.
                        userState.isAnswered
                    }
                    .sumOf { question -> question.marks }
            }
        }

        notAttempted.intValue = withContext(Dispatchers.Default) {
            val attemptedCount = data.sections.sumOf { section ->
                section.questions
                    .map { question ->
                        dialog.viewModel.session.userStates[question.questionId]
                            ?: TestQuestion.UserState(selectedOption = null)
                    }
                    .count { userState -> userState.isAnswered }
            }
            // Example: a totalQuestions of 40 with 25 answered questions across the sections gives
            // 15.
            data.totalQuestions - attemptedCount
        }
    }
}

/*
 * Sums one section's questions against the user's stored answer states into a
 * TestAnalysisPerformance, then takes its optional ranges into account. getPerformance walks every
 * question once, counting attempted, correct, wrong and unanswered questions and adding up earned
 * and possible marks and times. It then removes the surplus questions of each optional range from
 * the possible totals and sets the accuracy. TestPerformanceCoroutine wraps that call in a suspend
 * lambda type so it can be passed where a coroutine block is expected.
 */
package com.tellefen.android.tests.models

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TestStructure.TestSection.getPerformance(
    state: Map<String, TestQuestion.UserState>,
): TestAnalysisPerformance {
    return withContext(Dispatchers.IO) {
        var totalQuestions = this@getPerformance.questions.size
        var totalMaxMarks = 0.0
        var totalMaxNegMarks = 0.0
        var totalTimeSpent = 0L
        var totalMaxTime = 0L
        var totalMarks = 0.0
        var totalNegMarks = 0.0
        var totalAttempted = 0L
        var totalNotAttempted = 0
        var totalCorrect = 0
        var totalWrong = 0

        // A question with no stored state counts as a fresh UserState, so it is tallied as not
        // attempted with zero time spent.
        suspend fun TestQuestion.evaluate(prevUserState: TestQuestion.UserState?) {
            val uState = prevUserState ?: TestQuestion.UserState()
            if (uState.isAnswered) {
                totalAttempted += 1
                if (uState.isRight) {
                    totalCorrect += 1
                    totalMarks += uState.marksAllotted
                } else {
                    totalWrong += 1
                    totalNegMarks += uState.negMarksAllotted
                }
            } else {
                totalNotAttempted += 1
            }
            // Possible marks, penalties and time come from every question, including optional
            // ones, and the range loop below subtracts the ones that need not be attempted.
            totalMaxMarks += marks
            totalMaxNegMarks += negMarks
            totalMaxTime += timeAllotted
            totalTimeSpent += uState.timeSpent
        }

        val allQuestions = questions
        allQuestions.forEach { question ->
            question.evaluate(state[question.questionId])
        }

        optionalRanges.forEach { range ->
            val optionalCount = range.end - range.start + 1
            // Example: start 2, end 5 and max 3 give 4 optional questions with 1 skipped, so
            // question index 5 leaves the totals; a max of 6 gives -2, which is clamped to 0.
            val skippedCount = (optionalCount - range.max).coerceAtLeast(0)
            // Takes the last questions of the range. A max larger than the range length skips none.
            val skippedIdList = allQuestions.drop(range.start).take(optionalCount).takeLast(skippedCount)
            totalQuestions -= skippedCount
            skippedIdList.forEach { question ->
                totalMaxMarks -= question.marks
                totalMaxNegMarks -= question.negMarks
                totalMaxTime -= question.timeAllotted
            }
        }


        TestAnalysisPerformance(
            totalTimeSpent, totalMaxTime, totalQuestions, totalAttempted,
            totalCorrect, totalWrong, totalNotAttempted, totalMarks,
            totalMaxMarks, totalNegMarks, totalMaxNegMarks,
        ).let {
            TestAnalysisPerformance.withAccuracy(it, it.computeAccuracy())
        }
    }
}

/**
 * [getPerformance] of [section] as a coroutine block (handed to withContext by the analysis
 * section cards); the completion argument is the one a coroutine block is created with.
 */
internal class TestPerformanceCoroutine(
    private val section: TestStructure.TestSection,
    private val state: Map<String, TestQuestion.UserState>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> TestAnalysisPerformance {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): TestAnalysisPerformance =
        section.getPerformance(state)
}

/*
 * Totals every question across all given groups into one PastYearQuestionTest.Performance record.
 * Each question adds to the question count, the allotted and spent time, and the maximum positive
 * and negative marks. Attempted questions also count as correct or wrong and add their
 * effectiveMarks or effectiveNegMarks. Gained marks pass through formatDouble before they are
 * stored, while maximums and times are stored as summed.
 */
package com.tellefen.android.pastyearquestion.models

import com.tellefen.android.core.extensions.formatDouble
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest

internal class GroupPerformanceCoroutine(private val groups: List<PastYearQuestionGroup>) {
    fun run(): PastYearQuestionTest.Performance {
        val performance = PastYearQuestionTest.Performance()
        var totalCorrect = 0
        var totalWrong = 0
        var timeTaken: Long = 0
        var totalTime: Long = 0
        var maxPositiveMarks = 0.0
        var maxNegativeMarks = 0.0
        var gainedPositiveMarks = 0.0
        var gainedNegativeMarks = 0.0
        var unAttempted = 0
        var attempted = 0
        var totalQuestions = 0
        // Group boundaries do not matter here; only the questions inside them are counted.
        groups.forEach {
            it.questions.forEach { q ->
                if (q.isAttempted) {
                    if (q.userState.isRight) {
                        totalCorrect += 1
                        gainedPositiveMarks += q.effectiveMarks
                    } else {
                        totalWrong += 1
                        gainedNegativeMarks += q.effectiveNegMarks
                    }
                    attempted += 1
                } else {
                    unAttempted += 1
                }
                totalQuestions += 1
                totalTime += q.timeAllotted
                timeTaken += q.userState.timeSpent
                maxNegativeMarks += q.negMarks
                maxPositiveMarks += q.marks
            }
        }

        performance.correct = totalCorrect
        performance.wrong = totalWrong
        performance.unAttempt = unAttempted
        performance.attempt = attempted
        // Accuracy is read from the record's own accuracyPercent, after the counts above have been
        // assigned.
        performance.accuracy = performance.accuracyPercent
        performance.totalQuestions = totalQuestions
        performance.positiveMarks = gainedPositiveMarks.formatDouble().toDouble()
        performance.negativeMarks = gainedNegativeMarks.formatDouble().toDouble()
        performance.maxPositiveMarks = maxPositiveMarks
        performance.maxNegativeMarks = maxNegativeMarks
        performance.timeTaken = timeTaken
        performance.maxTime = totalTime
        return performance
    }
}

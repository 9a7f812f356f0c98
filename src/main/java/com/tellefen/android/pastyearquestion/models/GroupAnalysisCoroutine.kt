/*
 * Builds one SingleGroupAnalysis per distinct key among the filtered questions of the given
 * groups. idMapBlock derives a key from each question, idCheckBlock decides which questions belong
 * to a key, and titleBlock names the entry. For each key the matching questions are tallied into
 * correct, wrong and unattempted counts, marks earned and lost, time totals and accuracy. Entries
 * follow the order in which their keys first appear.
 */
package com.tellefen.android.pastyearquestion.models

import com.tellefen.android.core.extensions.formatDouble
import com.tellefen.android.core.extensions.formatFloat

internal class GroupAnalysisCoroutine(
        private val groups: List<PastYearQuestionGroup>,
        private val filterBlock: (PastYearQuestion) -> Boolean,
        private val idMapBlock: (PastYearQuestion) -> Any,
        private val titleBlock: (Any) -> String,
        private val idCheckBlock: (Any, PastYearQuestion) -> Boolean
) {
    fun run(): List<SingleGroupAnalysis> {
        val analyzedGroups = arrayListOf<SingleGroupAnalysis>()
        // cx holds the filtered questions that each key's membership check scans below.
        val cx = groups.flatten().filter { filterBlock(it) }
        // distinct() keeps first occurrences, which fixes the entry order; because idCheckBlock is
        // arbitrary, one question can be counted under more than one key.
        groups.flatten()
                .filter { filterBlock(it) }
                .map { idMapBlock(it) }.distinct()
                .forEach { id ->
                    var correct = 0
                    var wrong = 0
                    var unAttempt = 0
                    var attempt = 0
                    val questions = arrayListOf<PastYearQuestion>()
                    var maxTime: Long = 0
                    var timeTaken: Long = 0
                    var maxMarks = 0.0
                    var maxNegMarks = 0.0
                    var marksGained = 0.0
                    var negGained = 0.0

                    // Earned marks use effectiveMarks and lost marks use effectiveNegMarks, while
                    // the maximums add raw marks and negMarks for every matched question,
                    // attempted or not.
                    cx.filter { idCheckBlock(id, it) }.forEach { q ->
                        if (q.isAttempted) {
                            if (q.userState.isRight) {
                                correct++
                                marksGained += q.effectiveMarks
                            } else {
                                negGained += q.effectiveNegMarks
                                wrong++
                            }
                            attempt++
                        } else {
                            unAttempt++
                        }
                        questions.add(q)
                        maxTime += q.timeAllotted
                        timeTaken += q.userState.timeSpent
                        maxMarks += q.marks
                        maxNegMarks += q.negMarks
                    }

                    // Negative marks are reported separately as negGained, not subtracted from
                    // marksGained, and isCorrectWrongGroup is always false for these entries.
                    analyzedGroups.add(
                            SingleGroupAnalysis(
                                    title = titleBlock(id),
                                    marksGained = marksGained.formatDouble().toDouble(),
                                    maxMarks = maxMarks,
                                    negGained = negGained.formatDouble().toDouble(),
                                    maxNegMarks = maxNegMarks,
                                    timeTaken = timeTaken,
                                    maxTime = maxTime,
                                    accuracy = if (attempt == 0) {
                                        // Accuracy is correct over attempted as a percent, so 3
                                        // right out of 4 attempted gives 75 before formatFloat;
                                        // with no attempts it is 0 rather than a division by zero.
                                        0.0
                                    } else {
                                        ((correct.toFloat() / (attempt.toFloat())) * 100).formatFloat().toDouble()
                                    },
                                    totalQuestions = questions.size,
                                    totalAttempt = attempt,
                                    totalWrong = wrong,
                                    totalCorrect = correct,
                                    unAttempt = unAttempt,
                                    questions = questions,
                                    isCorrectWrongGroup = false
                            )
                    )
                }

        return analyzedGroups
    }
}

package com.tellefen.android.pastyearquestion.models

/**
 * A group's analysis under the argument names the analysis coroutine builds it with: marks gained
 * of [maxMarks], negative marks of [maxNegMarks], time taken of [maxTime], and the attempted, wrong,
 * correct and unattempted counts. [isCorrectWrongGroup] says whether the group is one of the
 * correct/wrong/unattempted split; [SingleGroupAnalysis] keeps no such flag (its title names the
 * group), so it only documents the caller's grouping.
 */
@Suppress("UNUSED_PARAMETER")
fun SingleGroupAnalysis(
    title: String,
    marksGained: Double,
    maxMarks: Double,
    negGained: Double,
    maxNegMarks: Double,
    timeTaken: Long,
    maxTime: Long,
    accuracy: Double,
    totalQuestions: Int,
    totalAttempt: Int,
    totalWrong: Int,
    totalCorrect: Int,
    unAttempt: Int,
    questions: List<PastYearQuestion>,
    isCorrectWrongGroup: Boolean,
): SingleGroupAnalysis = SingleGroupAnalysis(
    title = title,
    marks = marksGained,
    totalMarks = maxMarks,
    negativeMarks = negGained,
    totalNegativeMarks = maxNegMarks,
    time = maxTime,
    timeTaken = timeTaken,
    accuracy = accuracy,
    totalQuestions = totalQuestions,
    attempted = totalAttempt,
    wrong = totalWrong,
    correct = totalCorrect,
    none = unAttempt,
    questions = questions,
)

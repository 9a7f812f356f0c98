package com.tellefen.android.pastyearquestion.models

import app.question.Question

/** The questions of [groups] in order, as one list (the pager's order). */
fun flattenQuestions(groups: List<PastYearQuestionGroup>): List<PastYearQuestion> = groups.flatten()

/** The same as [flattenQuestions], on the groups. */
@JvmName("flattenGroupQuestions")
fun List<PastYearQuestionGroup>.flattenQuestions(): List<PastYearQuestion> = flatten()

/**
 * Puts the answer [saved] in a practice session back on [question]: its state, correctness, time,
 * selected options or typed input and the marks it earned.
 */
fun restoreAnswer(question: PastYearQuestion, saved: Question.UserPracticeState) {
    question.userState = question.userState.copy(
        isRight = saved.isRight,
        timeSpent = saved.timeSpent,
        state = saved.state,
        input = saved.input,
        selectedIndex = saved.selectedIndex.toMutableList(),
        marks = saved.marks,
        negativeMarks = saved.negativeMarks,
    )
}

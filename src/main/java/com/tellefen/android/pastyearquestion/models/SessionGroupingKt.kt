/*
 * Splits questions into correct, wrong and not-attempted groups, copies practice results into a
 * user state, and maps group titles to question lists. Each group is sorted by position, and the
 * map keeps group order.
 */
package com.tellefen.android.pastyearquestion.models

import app.question.Question

fun List<PastYearQuestion>.groupByStatus() : ArrayList<PastYearQuestionGroup> {
    val answeredCorrect = arrayListOf<PastYearQuestion>()
    val answeredWrong = arrayListOf<PastYearQuestion>()
    val notAnswered = arrayListOf<PastYearQuestion>()

    for (q in this) {
        // Unattempted questions go to the not-attempted group whatever their isRight value.
        if (q.isAttempted) {
            if (q.userState.isRight) {
                answeredCorrect.add(q)
            } else {
                answeredWrong.add(q)
            }
        } else {
            notAnswered.add(q)
        }
    }

    // Titles carry the group's count, e.g. three correct answers give "Correct (3)".
    val correctGroup = PastYearQuestionGroup(
        "Correct" + " (" + answeredCorrect.size + ")",
        answeredCorrect.sortedWith(ScoreComparator())
    )
    val wrongGroup = PastYearQuestionGroup(
        "Wrong" + " (" + answeredWrong.size + ")",
        answeredWrong.sortedWith(ScoreComparator())
    )
    val notAttGroup = PastYearQuestionGroup(
        "Not Attempted" + " (" + notAnswered.size + ")",
        notAnswered.sortedWith(ScoreComparator())
    )

    // Empty groups are dropped, so the result holds zero to three groups in correct, wrong,
    // not-attempted order.
    return listOf(
        correctGroup,
        wrongGroup,
        notAttGroup
    ).filter {
        it.questions.isNotEmpty()
    } as ArrayList<PastYearQuestionGroup>
}

fun Question.UserState.applyResultTo(userResult: Question.UserPracticeState){
    this.marks = userResult.marks
    this.negativeMarks = userResult.negativeMarks
    this.selectedIndex = userResult.selectedIndex
    this.input = userResult.input
    this.state = userResult.state
    this.timeSpent = userResult.timeSpent
    this.isRight = userResult.isRight
}

/**
 * group title to questions map
 */
fun List<PastYearQuestionGroup>.groupsToMap(): LinkedHashMap<String, List<PastYearQuestion>> {
    return linkedMapOf<String, List<PastYearQuestion>>().also { map ->
        for (group in this) {
            // A repeated title overwrites the earlier group's questions but keeps that title's
            // first insertion position.
            map[group.title] = group.questions
        }
    }
}

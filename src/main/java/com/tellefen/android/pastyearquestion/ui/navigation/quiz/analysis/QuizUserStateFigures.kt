package com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis

import app.question.Question
import kotlin.math.roundToLong

/*
 * A quiz's figures as the analysis texts (QuizPercentText, QuizScoreText) read them from its user
 * state: the server's map of the quiz's question states, keyed by question id.
 */

/** Questions answered right, in whole per cent of the quiz's questions (0 for a quiz with none). */
internal val Map<String, Question.UserState>.percentage: Int
    get() = if (isEmpty()) 0 else values.count { it.isRight } * 100 / size

/** Marks scored: each question's marks less its negative marks, summed and rounded. */
internal val Map<String, Question.UserState>.score: Long
    get() = values.sumOf { it.marks - it.negativeMarks }.roundToLong()

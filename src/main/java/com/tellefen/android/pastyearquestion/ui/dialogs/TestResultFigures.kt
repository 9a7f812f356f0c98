package com.tellefen.android.pastyearquestion.ui.dialogs

import app.question.Question
import com.tellefen.android.pastyearquestion.models.PastYearQuestion

/*
 * A test question's figures as the test-finished summary adds them up: its marks, its negative
 * marks, and the user's answer record (none when the question was not answered).
 */

internal val PastYearQuestion.totalMarks: Float get() = effectiveMarks.toFloat()

internal val PastYearQuestion.negativeMarks: Float get() = effectiveNegMarks.toFloat()

internal val PastYearQuestion.record: Question.UserState? get() = userState.takeIf { isAnswered }

internal val Question.UserState.isCorrect: Boolean get() = isRight

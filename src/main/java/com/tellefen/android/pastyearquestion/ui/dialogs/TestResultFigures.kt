package com.tellefen.android.pastyearquestion.ui.dialogs

import app.question.Question
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession
import network.NetworkChecker

/*
 * A test question's figures as the test-finished summary adds them up: its marks, its negative
 * marks, and the user's answer record (none when the question was not attempted; a test's answers
 * stay attempted, unchecked, until it is submitted, as GroupPerformanceCoroutine counts them).
 */

internal val PastYearQuestion.totalMarks: Float get() = effectiveMarks.toFloat()

internal val PastYearQuestion.negativeMarks: Float get() = effectiveNegMarks.toFloat()

internal val PastYearQuestion.record: Question.UserState? get() = userState.takeIf { isAttempted }

internal val Question.UserState.isCorrect: Boolean get() = isRight

/** Whether the session is being finished without a connection (its submission then waits for one). */
internal val PastYearQuestionSession.isOffline: Boolean get() = !NetworkChecker.isConnected()

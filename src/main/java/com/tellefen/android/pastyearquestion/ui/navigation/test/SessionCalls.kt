package com.tellefen.android.pastyearquestion.ui.navigation.test

import com.tellefen.android.core.mixed.StopWatch
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession

/*
 * The session and stopwatch checks in the call form the test screens use.
 */

/** A timed test (true) or practice (false). */
internal fun PastYearQuestionSession.isTest(): Boolean = isTest

/** A strict test: leaving the screen for 10 s submits it. */
internal fun PastYearQuestionSession.isStrict(): Boolean = isStrict

/** A test of a year paper: the pager follows the paper's sections. */
internal fun PastYearQuestionSession.isPaperMode(): Boolean = isPaperWise

/** The same as [isPaperMode]: a paper's questions carry no paper label. */
internal fun PastYearQuestionSession.isPaperTest(): Boolean = isPaperWise

/**
 * A timed test, where questions are marked for review and answered without a check; practice
 * checks each answer on its submit button.
 */
internal fun PastYearQuestionSession.isMockTest(): Boolean = isTest

internal fun StopWatch.isRunning(): Boolean = isRunning

/** Starts the stopwatch again from zero. */
internal fun StopWatch.restart() = StopWatch.restart(this)

/** The test's quota and its saved record, as the retake form reads them. */
internal val RetakeTestFragment.RetakeViewModel.createTest get() = retakeQuestions

/** The retake request, as the retake form reads it. */
internal val RetakeTestFragment.RetakeViewModel.retakeTest get() = testDetails

/** The group's questions, in the getter form the question page calls. */
internal fun com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup.getQuestions(): List<com.tellefen.android.pastyearquestion.models.PastYearQuestion> = questions

internal fun com.tellefen.android.pastyearquestion.models.PastYearQuestion.getQuestionId(): String = questionId

internal fun com.tellefen.android.pastyearquestion.models.PastYearQuestion.getPaperTitle(): String = paperTitle

/** The practice session being resumed, whose place the question page records. */
internal val TestFragment.TestViewModel.savedTest get() = practiceSession

/** Records [id] as the question the practice is at. */
internal fun com.tellefen.android.pastyearquestion.database.entity.PracticeSession.PracticeState.setCurrentQuestionId(id: String) {
    lastQuestionId = id
}

/** Starts the stopwatch. */
internal fun StopWatch.start() = startJob()

/** Milliseconds as the test toolbar shows them, "hh:mm:ss". */
internal fun Long.formatToHMS(): String {
    val seconds = this / 1000
    return "%02d:%02d:%02d".format(seconds / 3600, seconds % 3600 / 60, seconds % 60)
}

/** Saves the session, so that the result summary reads every answer given so far. */
internal fun TestFragment.TestViewModel.summarize() = saveSessionQuietly()

package com.tellefen.android.tests.models

/*
 * The getter forms the test screens call on the test-series models (`test.getTitle()`,
 * `section.getQuestions()`, `session.getElapsed()`), each reading the model's own property.
 */

fun TestInfo.getTitle(): String = title

fun TestInfo.getLanguages(): List<String> = languages

/** The test's allotted time in milliseconds, the unit the test screen's countdown runs in. */
fun TestInfo.getTimeAllotted(): Long = timeAllotted

fun TestStructure.TestSection.getTitle(): String = title

fun TestStructure.TestSection.getQuestions(): List<TestQuestion> = questions

/** A question's page in the test's pager: its index across all sections. */
val TestQuestion.position: Int get() = orderIndex

/** The analysed test's own details (its title, languages, syllabus). */
val TestAnalysisDetail.info: TestInfo get() = test

/** A question's id, the key the palette's rows are grouped under. */
val TestQuestion.id: String get() = questionId

/** Time spent on the test so far, in milliseconds. */
fun TestSession.getElapsed(): Long = timeSpent

fun TestSession.setElapsed(elapsed: Long) {
    timeSpent = elapsed
}

/**
 * True once the test's time is used up: the test screen then keeps the user on it (a back press
 * does nothing) while the finished dialog submits it.
 */
fun TestSession.hasAttemptsRemaining(test: TestStructure): Boolean = isWithinTime(test)

package com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis

/*
 * The figures of a quiz's performance as the quiz analysis pieces read them (moved here from
 * QuizAnalysisCalls.kt, which waits on the quiz analysis screen, so that the pieces built without it
 * read the same figures).
 */

/** Marks scored: positive marks less negative marks. */
internal val com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest.Performance.score: Double
    get() = positiveMarks - negativeMarks

/** The most marks the quiz gives. */
internal val com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest.Performance.maxScore: Double
    get() = maxPositiveMarks

/** Questions answered right, shown over [subTitleTotal]. */
internal val com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest.Performance.subTitle: Int
    get() = correct

/** Marks scored in whole per cent of the most marks (0 when the quiz gives no marks), as a test's in the tests history. */
internal val com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest.Performance.percentage: Int
    get() = if (maxScore <= 0.0) 0 else Math.round(score * 100 / maxScore).toInt()

/** All questions: attempted and not attempted. */
internal val com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest.Performance.subTitleTotal: Int
    get() = attempt + unAttempt

/** The day the quiz was submitted, e.g. "17 Dec 2026". */
internal fun java.util.Date.formatDate(): String =
    java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.getDefault()).format(this)

/** The most marks the quiz gives, as the analysis badge names it. */
internal val com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest.Performance.totalScore: Double
    get() = maxPositiveMarks

/** The quiz's questions: attempted and not attempted. */
internal val com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest.Performance.totalCount: Int
    get() = attempt + unAttempt

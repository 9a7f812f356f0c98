package com.tellefen.android.pastyearquestion.ui.navigation.test

import com.tellefen.android.tests.models.TestAnalysisPerformance
import com.tellefen.android.tests.models.TestAnalysisSummary
import kotlin.math.roundToInt

/*
 * A test series summary's figures under the names the tests history's card
 * (TestsHistoryContentLambda) reads them.
 */

/** The test's title. */
internal val TestAnalysisSummary.name: String get() = title

/** Marks the right answers earned, before the negative marks come off. */
internal val TestAnalysisPerformance.marksObtained: Double get() = marks

/** Questions answered right. */
internal val TestAnalysisPerformance.correctAnswers: Int get() = correct

/** Net marks in whole per cent of the most marks (0 when the test gives no marks). */
internal val TestAnalysisPerformance.percentage: Int
    get() = if (maxMarks <= 0.0) 0 else ((marks - negMarks) * 100 / maxMarks).roundToInt()

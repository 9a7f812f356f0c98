package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import com.tellefen.android.pastyearquestion.models.PastYearQuestion

/** The question's number in its test, as the analysis shows it ([QuestionNumberText]): its index + 1. */
val PastYearQuestion.number: Int get() = result.index + 1

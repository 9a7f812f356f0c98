package com.tellefen.android.tests.ui.navigation.testAnalysis

import android.view.View
import app.question.Question
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.tests.models.TestAnalysisDetail
import com.tellefen.android.tests.models.TestQuestion
import com.tellefen.android.tests.ui.viewmodels.TestAnalysisViewModel
import databinding.QuestionBinding

/*
 * The names the analysis preview's question page (PrepareQuestionSuspendLambda) reads: the
 * question's place and source, the attempt's answer under the page's names, and the page's
 * loading indicator.
 */

/** The question's place in its section, as the analysis numbers it. */
internal val TestQuestion.index: Int get() = orderCount

/** Where the question comes from ("pq": a past-year question); null for other questions. */
internal val Question.from: String? get() = (this as? TestQuestion)?.from

internal val TestQuestion.UserState.timeTaken: Long get() = timeSpent

internal val TestQuestion.UserState.userEnteredInput: String? get() = input

internal val TestQuestion.UserState.marksObtained: Double get() = marksAllotted

internal val TestQuestion.UserState.negativeMarks: Double get() = negMarksAllotted

internal val QuestionBinding.progressBar: View get() = progress!!

/** The attempt's answer to [question]; a question the attempt left has no stored state. */
internal fun TestAnalysisViewModel.userStateOf(question: TestQuestion): TestQuestion.UserState =
    ((analysisLoader.state.value as UiState<*, *>).data as TestAnalysisDetail?)?.state?.get(question.questionId) ?: TestQuestion.UserState()

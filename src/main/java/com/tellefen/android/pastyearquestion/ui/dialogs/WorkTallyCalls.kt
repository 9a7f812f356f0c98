package com.tellefen.android.pastyearquestion.ui.dialogs

import app.question.Question
import com.tellefen.android.core.models.QuestionState
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup

/* The group and question members in the getter form the test summary's tally calls. */

internal fun PastYearQuestionGroup.getQuestions(): List<PastYearQuestion> = questions

internal fun Question.getUserState(): Question.UserState = userState

internal fun Question.UserState.getState(): QuestionState = state

package com.tellefen.android.pastyearquestion.ui.components

import com.tellefen.android.pastyearquestion.models.PastYearQuestion

/*
 * What a personalised test's sections filter their questions by: first the paper (the papers the
 * user picked), then the year.
 */

internal fun PastYearQuestion.primaryFilterKey(): Any? = paperTitle

internal fun PastYearQuestion.secondaryFilterKey(): Any? = year

package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.runtime.MutableState

/** The subject-wise limits of a personalised test, as its question-count step reads them. */
object SubjectLimits {

    /**
     * The most questions the subject allows, as held by [state] (a number; the step caps its
     * question counter at the smaller of this and the selection's question count).
     */
    fun maxQuestionCount(state: MutableState<*>): Long = (state.value as Number).toLong()
}

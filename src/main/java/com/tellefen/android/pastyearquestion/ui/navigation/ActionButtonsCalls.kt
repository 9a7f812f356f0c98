package com.tellefen.android.pastyearquestion.ui.navigation

import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession

/*
 * The prepare step's buttons (ActionButtonsContent) under the names they call: its first button's
 * click is PrepareStartActions' kind 1 (the prepared test or practice started), its second's
 * PrepareTestActions' kind 2 (on to personalising it); the time they are enabled by is the
 * prepared session's time (its maxTime, which the time editor shows and sets).
 */
typealias TextButtonClickAction = PrepareStartActions
typealias SecondTextButtonClickAction = PrepareTestActions

/** The session the prepare step is preparing. */
internal val PrepareTestOrPracticeFragment.ViewModel.config: PastYearQuestionSession get() = session()

/** The time allotted to the prepared session, in milliseconds. */
internal val PastYearQuestionSession.timeAllotted: Long get() = maxTime

/** ButtonDefaults' content padding (J_2.a, read by the buttons' column). */
internal val androidx.compose.material.ButtonDefaults.a: androidx.compose.foundation.layout.PaddingValues
    get() = ContentPadding

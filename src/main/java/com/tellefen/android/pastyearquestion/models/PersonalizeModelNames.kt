package com.tellefen.android.pastyearquestion.models

/*
 * The session and question members the personalize screen (its preparation and its start) calls
 * under other names.
 */

/** The saved test or practice session. */
typealias TestSession = PastYearQuestionSession

/** The questions of [groups] in group order, as one list. */
fun allQuestions(groups: List<PastYearQuestionGroup>): List<PastYearQuestion> = groups.flatten()

object SectionUtils {
    /** The questions of [groups] in group order, as one list. */
    fun allQuestions(groups: List<PastYearQuestionGroup>): List<PastYearQuestion> = groups.flatten()
}

/*
 * Matches a PastYearQuestion on subject for kind 0 and on paperId for every other kind.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import com.tellefen.android.pastyearquestion.models.PastYearQuestion

class QuestionNameMatcher(val target: String?, val kind: Int) : (PastYearQuestion) -> Any? {
    override fun invoke(p1: PastYearQuestion): Any = when (kind) {
        0 -> p1.subject == target
        // Kinds 1 and above compare the same paperId field.
        1 -> p1.paperId == target
        else -> p1.paperId == target
    }
}

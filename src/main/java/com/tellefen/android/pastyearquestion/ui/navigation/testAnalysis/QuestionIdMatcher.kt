/*
 * Matches a PastYearQuestion against a target string, by question number for kind 0 or by question
 * type otherwise.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import api.ApiClient
import com.tellefen.android.core.models.QuestionType
import com.tellefen.android.pastyearquestion.models.PastYearQuestion

class QuestionIdMatcher(val target: String?, val kind: Int) : (PastYearQuestion) -> Any? {
    override fun invoke(p1: PastYearQuestion): Any = when (kind) {
        // The number is turned into text before comparing, so "12" matches question 12.
        0 -> p1.number.toString() == target
        else -> p1.type == target?.let { ApiClient.json.fromJson(it, QuestionTypeTokenB().type) as QuestionType? }
    }
}

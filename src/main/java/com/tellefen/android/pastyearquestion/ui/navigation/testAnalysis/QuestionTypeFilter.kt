/*
 * Tests a PastYearQuestion against a target string by type for kind 0, subject for kind 1, or
 * chapter otherwise.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import api.ApiClient
import com.tellefen.android.core.models.QuestionType
import com.tellefen.android.pastyearquestion.models.PastYearQuestion

class QuestionTypeFilter(val target: String?, val kind: Int) : (PastYearQuestion) -> Any? {
    override fun invoke(p1: PastYearQuestion): Any = when (kind) {
        // The target is parsed from JSON as a QuestionType; a null target compares with null,
        // matching only untyped questions.
        0 -> p1.type == target?.let { ApiClient.json.fromJson(it, QuestionTypeTokenA().type) as QuestionType? }
        1 -> p1.subject == target
        2 -> p1.chapter == target
        else -> p1.chapter == target
    }
}

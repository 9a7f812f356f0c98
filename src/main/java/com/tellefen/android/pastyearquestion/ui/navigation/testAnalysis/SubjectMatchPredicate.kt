package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import com.tellefen.android.pastyearquestion.models.PastYearQuestion

// Kind 0 matches a question against a subject filter; other kinds build a child item key
class SubjectMatchPredicate(val kind: Int) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        0 -> {
            val target = p1 as String?
            val question = p2 as PastYearQuestion
            // For the "gate" group, the "general-aptitude" filter matches by subject and any other
            // filter matches by exam; other groups match by subject.
            if (question.examGroup == "gate") {
                if (target == "general-aptitude") question.subject == "general-aptitude" else question.exam == target
            } else {
                target == question.subject
            }
        }
        else -> "child-${p1 as Int}"
    }
}

/*
 * Test metadata plus its sections of questions, with the lookups behind optional ranges, where a
 * user may answer at most max of the questions from start to end. findSectionForQuestion locates a
 * question and its range. hasAttemptsRemaining uses it to decide whether one more answer is
 * allowed.
 */
package com.tellefen.android.tests.models

import com.google.gson.annotations.SerializedName

class TestStructure : TestInfo() {
    /**
     * The getter is renamed on the JVM so it does not clash with getSections().
     */
    @SerializedName("sections")
    @get:JvmName("sectionList")
    val sections: List<TestSection> = emptyList()

    fun getSections() = sections

    fun findSectionForQuestion(question: TestQuestion): Pair<TestSection, TestSection.Optional>? {
        sections.forEach { section ->
            section.questions.forEachIndexed { index, q ->
                if (q == question) {
                    val optional = section.optionalRanges.firstOrNull { rng ->
                        val maxIndex = rng.end.coerceAtMost(section.questions.lastIndex)
                        index in rng.start..maxIndex
                    }
                    // Returns null if the question is in no optional range, and the search stops
                    // at the first question equal to it.
                    return if (optional != null) section to optional else null
                }
            }
        }
        return null
    }

    fun hasAttemptsRemaining(question: TestQuestion, state: Map<String, TestQuestion.UserState>): Boolean {
        val answered = state[question.questionId]?.isAnswered == true
        if (!answered) {
            val range = findSectionForQuestion(question)
            if (range != null) {
                val answeredQuestions = range.first.questions.filterIndexed { index, _ ->
                    index in range.second.start..range.second.end
                }
                val attempted = answeredQuestions.count {
                    state[it.questionId]?.isAnswered == true
                }
                // Example: range 2..5 with max 3 and two of those questions answered gives true,
                // and a third answered makes it false.
                return attempted < range.second.max
            } else {
                return true
            }
        } else {
            return true
        }
    }

    class TestSection {
        @SerializedName("description")
        private var description: String? = null

        @SerializedName("instructions")
        private var instructions: String? = null

        @SerializedName("timeAllotted")
        private var timeAllotted: Long = 0

        @SerializedName("maxMarks")
        private var maxMarks: Double = 0.0

        @SerializedName("maxNegMarks")
        private var maxNegMarks: Double = 0.0

        @SerializedName("title")
        val title: String = ""

        @SerializedName("optional")
        val optionalRanges: List<Optional> = emptyList()

        @SerializedName("questions")
        val questions: List<TestQuestion> = emptyList()

        @Suppress("MemberVisibilityCanBePrivate")
        data class Optional(
            @SerializedName("start") val start: Int = 0,
            @SerializedName("end") val end: Int = 0,
            @SerializedName("max") val max: Int = 0,
        )
    }
}

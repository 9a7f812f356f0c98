package com.tellefen.android.tests.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The time_spent and last_lang keys are accepted too. The state map is keyed by question id, the
 * same key getPerformance looks up.
 */
data class TestSession(

    @SerializedName("testId")
    var testId: String = "",

    /**
     * Total time spent on the test
     */
    @SerializedName(value = "timeSpent", alternate = ["time_spent"])
    var timeSpent: Long = 0L,

    @SerializedName(value = "language", alternate = ["last_lang"])
    var languagePreference: String = "en",

    @SerializedName("lastQuestionId")
    var lastQuestionId: String? = null,

    @SerializedName("state")
    val state: MutableMap<String, TestQuestion.UserState> = mutableMapOf(),

    @SerializedName("layout")
    var layout: Int = 0,

    @SerializedName("lastAttempted")
    val lastAttempted: Date = Date(),
    @SerializedName("metadata")
    val metadata: Metadata = Metadata(),
) {
    data class Metadata(
        @SerializedName("isStrict")
        val isStrict: Boolean = false,
        @SerializedName("options")
        val options: TestInfo.Options? = null
    )

    /** When the session was last put away (saved or submitted). */
    @SerializedName("endTime")
    var endTime: Date? = null

    /**
     * Drops the state kept for questions that are not in [test] and the states that hold nothing
     * (never seen, no time, no answer), so only what the user did is saved and sent.
     */
    fun clearEmpty(test: TestStructure) {
        val ids = test.sections.flatMap { section -> section.questions.map { it.questionId } }.toSet()
        state.entries.removeAll { (id, userState) -> id !in ids || userState == TestQuestion.UserState() }
    }

    fun isWithinTime(test: TestStructure): Boolean {
        /**
         * With 3600 allotted, 3700 spent gives -100 (true) and 3000 spent gives 600 (false).
         */
        val diff = test.timeAllotted - timeSpent
        return diff <= 0
    }


}

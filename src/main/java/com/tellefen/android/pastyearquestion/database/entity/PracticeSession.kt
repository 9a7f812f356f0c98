/*
 * Records one practice run by id, with its progress state and its first and last attempt times,
 * each mapped to a Gson key. The one-argument constructor starts a fresh session with empty state.
 */
package com.tellefen.android.pastyearquestion.database.entity

import app.question.Question
import com.google.gson.annotations.SerializedName
import java.util.Date

data class PracticeSession(
    @SerializedName("practiceId")
    val practiceId: String,
    @SerializedName("state") val state: PracticeState,
    @SerializedName("lastAttempted") val lastAttempted: Date,
    @SerializedName("firstAttempted") val firstAttempted: Date
) {
    /**
     * Both timestamps come from separate Date() calls that each read the clock, so they can differ
     * slightly.
     */
    constructor(practiceId: String) : this(practiceId, PracticeState(), Date(), Date())

    /**
     * Its properties are var and the map is mutable, so progress can be updated in place.
     */
    data class PracticeState(
        @SerializedName("lastQuestionId") var lastQuestionId: String? = null,
        @SerializedName(value = "userState", alternate = ["user_state"])
        var userState: MutableMap<String, Question.UserPracticeState> = mutableMapOf()
    )

    override fun toString(): String =
        "PastYearQuestionPracticeSession(" +
                "practiceId=" + practiceId +
                ", state=" + state +
                ", lastAttempted=" + lastAttempted +
                ", firstAttempted=" + firstAttempted +
        ")"
}

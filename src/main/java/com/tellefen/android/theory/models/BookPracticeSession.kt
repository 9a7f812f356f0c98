/*
 * Holds a saved practice session for one book section, serialized by Gson: the outer record keeps
 * ids and timestamps, while the nested state keeps the last question and each question's user
 * state.
 */
package com.tellefen.android.theory.models

import com.google.gson.annotations.SerializedName
import app.question.Question.UserPracticeState
import java.util.Date

data class BookPracticeSession(
    @SerializedName("metaId") val metaId: String,
    @SerializedName("sectionId") val sectionId: String,
    @SerializedName("state") val state: PracticeState,
    @SerializedName("lastAttempted") var lastAttempted: Date = Date(),
    @SerializedName("firstAttempted") val firstAttempted: Date = Date(),
) {

    /**
     * userState is read from either the userState or user_state key, and both fields are mutable,
     * so callers update them in place.
     */
    data class PracticeState(
        @SerializedName("lastQuestionId") var lastQuestionId: String? = null,
        @SerializedName(value = "userState", alternate = ["user_state"]) var userState: MutableMap<String, UserPracticeState> = mutableMapOf()
    )
}

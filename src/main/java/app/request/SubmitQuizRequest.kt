/*
 * Holds the Gson request body pairing a quiz id with user states keyed by string.
 */
package app.request

import app.question.Question
import com.google.gson.annotations.SerializedName

data class SubmitQuizRequest(
    @SerializedName("quizId")
    val quizId: String,
    @SerializedName("userState")
    val state: Map<String, Question.UserState>,
)

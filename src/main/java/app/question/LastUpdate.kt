package app.question

import com.google.gson.annotations.SerializedName

/**
 * A user's personal note on a question (`user/question/note`): when it was last written, the
 * question it belongs to and its text. Questions carry it under "notes"/"note".
 */
data class LastUpdate(
    @SerializedName("updatedAt") val updatedAt: Long,
    @SerializedName("questionId") val questionId: String,
    @SerializedName("text") val text: String
)

/** The note as the past-question API names it. */
typealias QuestionNote = LastUpdate

package userdata

import com.google.gson.annotations.SerializedName

/** What the user's practice sessions hold for one chapter, topic or bucket's questions. */
data class TopicStatistics(
    @SerializedName("total") val total: Int = 0,
    @SerializedName("attempted") val attempted: Int = 0,
    @SerializedName("correctCount") val correctCount: Int = 0,
    @SerializedName("wrongCount") val wrongCount: Int = 0,
    @SerializedName("timeSpent") val timeSpent: Long = 0,
    @SerializedName("accuracy") val accuracy: Double = 0.0
)

/*
 * Holds the Gson request body for submitting a past-year question test, with its groups,
 * performance, per-question user states, metadata, type, allotted time and time. Each
 * SerializedName fixes a JSON key, so questionsGroup is sent under "sections".
 */
package app.request

import app.question.Question
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.google.gson.annotations.SerializedName
import java.util.Date

data class SubmitPastQuestionTestPayload(
    @SerializedName("testId")
    val testId: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("sections")
    var questionsGroup: List<PastYearQuestionTest.Group>,
    @SerializedName("performance")
    var performance: PastYearQuestionTest.Performance,
    @SerializedName("userState")
    var userState: Map<String, Question.UserState>,
    @SerializedName("metadata")
    val metadata: PastYearQuestionTest.MetaData,
    @SerializedName("type")
    val type: String,
    @SerializedName("timeAllotted")
    val timeAllotted: Long,
    @SerializedName("time")
    val time: Date
)

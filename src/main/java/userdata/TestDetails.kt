package userdata

import com.google.gson.annotations.SerializedName
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession

/** A test to take again (`user/test/{id}/retake`): its question groups and the session to start. */
data class TestDetails(
    @SerializedName("groups") val groups: List<PastYearQuestionGroup>,
    @SerializedName("session") val session: PastYearQuestionSession?
)

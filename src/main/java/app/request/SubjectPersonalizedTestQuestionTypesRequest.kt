/*
 * Gson request body that pairs the chosen chapters with the chosen papers, each paper identified
 * by country, exam group, exam and paper id.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class SubjectPersonalizedTestQuestionTypesRequest(
    @SerializedName("chapters") val chapters: List<SubjectPersonalizedTestPapersRequest.Chapter>,
    @SerializedName("papers") val papers: List<Paper>
) {
    /**
     * This type is reused as the paper entry of the question request.
     */
    data class Paper(
        @SerializedName("country") val country: String,
        @SerializedName("examGroup") val examGroup: String,
        @SerializedName("exam") val exam: String,
        @SerializedName("paperId") val paperId: String
    )
}

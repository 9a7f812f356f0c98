/*
 * Gson request body that combines the chosen chapters, papers and question types with a groupBy
 * string and a page.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class SubjectPersonalizedTestQuestionsRequest(
    @SerializedName("chapters") val chapters: List<SubjectPersonalizedTestPapersRequest.Chapter>,
    @SerializedName("papers") val papers: List<SubjectPersonalizedTestQuestionTypesRequest.Paper>,
    @SerializedName("questionTypes") val questionTypes: List<String>,
    @SerializedName("groupBy") val groupBy: String,
    @SerializedName("page") val page: Page
) {
    /**
     * Both values are Longs and are sent as JSON numbers; for example, limit 20 and position 40
     * become {"limit":20,"position":40}.
     */
    data class Page(
        @SerializedName("limit") val limit: Long,
        @SerializedName("position") val position: Long
    )
}

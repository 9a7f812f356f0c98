/*
 * Gson request body that lists the chosen chapters, each qualified by country, exam group, exam,
 * subject and chapter.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class SubjectPersonalizedTestPapersRequest (
    @SerializedName("chapters") val chapters: List<Chapter>
) {
    /**
     * This type is reused as the chapter entry of the question-type and question requests.
     */
    data class Chapter(
        @SerializedName("country") val country: String,
        @SerializedName("examGroup") val examGroup: String,
        @SerializedName("exam") val exam: String,
        @SerializedName("subject") val subject: String,
        @SerializedName("chapter") val chapter: String
    )
}

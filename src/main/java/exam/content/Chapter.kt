/*
 * Models a chapter read by Gson, placed under a country, exam group, exam, subject and optional
 * chapter group, with optional PYQ counts and per-year stats. ChapterTopic reuses the nested PYQ
 * and PYQYearStats types.
 */
package exam.content

import com.google.gson.annotations.SerializedName

/**
 * metaId accepts either metaId or metadataId in the JSON; chapterGroup is the only nullable
 * constructor field, so a chapter may sit outside any group.
 */
data class Chapter(
    @SerializedName(value = "metaId", alternate = ["metadataId"]) val metaId: String,
    @SerializedName("key") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("country") val country: String,
    @SerializedName("examGroup") val examGroup: String,
    @SerializedName("exam") val exam: String,
    @SerializedName("subject") val subject: String,
    @SerializedName("chapterGroup") val chapterGroup: String?
) {
    // Not part of equals/hashCode/toString
    @SerializedName("isOutOfSyllabus") val outOfSyllabus: Boolean = false
    @SerializedName("description") val description: String? = null
    @SerializedName("image") val image: String? = null
    @SerializedName("keyValuePairs") val keyValuePairs: Map<String, String>? = null
    @SerializedName("pyq_stats") val pyqStats: List<PYQYearStats>? = null
    /**
     * Null when the JSON has no pyq object.
     */
    @SerializedName("pyq") val pyq: PYQ? = null

    data class PYQ(
        @SerializedName("isTopicWise") val isTopicWise: Boolean = false,
        @SerializedName("count") val count: Count? = null
    ) {
        /**
         * All three parameters have defaults, so each count is 0 when its field is missing.
         */
        data class Count(
            @SerializedName("out_of_syllabus") val outOfSyllabus: Int = 0,
            @SerializedName("total") val total: Int = 0,
            @SerializedName("bucket") val bucket: Int = 0
        )
    }

    /**
     * One entry of the pyq_stats list; none of its four fields has a default.
     */
    data class PYQYearStats(
        @SerializedName("year") val year: Int,
        @SerializedName("total") val total: Int,
        @SerializedName("avg") val avg: Double,
        @SerializedName("weightage") val weightage: Double
    )
}

/*
 * Models a topic inside a chapter, read by Gson, carrying the same placement fields as Chapter
 * plus the chapter it belongs to. Its PYQ data reuses Chapter's nested types.
 */
package exam.content

import com.google.gson.annotations.SerializedName

/**
 * chapter is required while chapterGroup may be null.
 */
data class ChapterTopic(
    @SerializedName(value = "metaId", alternate = ["metadataId"]) val metaId: String,
    @SerializedName("key") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("country") val country: String,
    @SerializedName("examGroup") val examGroup: String,
    @SerializedName("exam") val exam: String,
    @SerializedName("subject") val subject: String,
    @SerializedName("chapterGroup") val chapterGroup: String?,
    @SerializedName("chapter") val chapter: String
) {
    // Not part of equals/hashCode/toString
    @SerializedName("description") val description: String? = null
    @SerializedName("keyValuePairs") val keyValuePairs: Map<String, String>? = null
    @SerializedName("pyq_stats") val pyqStats: List<Chapter.PYQYearStats>? = null
    @SerializedName("isOutOfSyllabus") val outOfSyllabus: Boolean = false
    /**
     * Shares Chapter.PYQ, so its counts default to 0 when missing.
     */
    @SerializedName("pyq") val pyq: Chapter.PYQ? = null
}

/*
 * Models a chapter group read by Gson, placed under a country, exam group, exam and subject.
 * metaId also accepts the metadataId field name.
 */
package exam.content

import com.google.gson.annotations.SerializedName

data class ChapterGroup(
    @SerializedName(value = "metaId", alternate = ["metadataId"]) val metaId: String,
    @SerializedName("key") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("country") val country: String,
    @SerializedName("examGroup") val examGroup: String,
    @SerializedName("exam") val exam: String,
    @SerializedName("subject") val subject: String
) {
    // Not part of equals/hashCode/toString
    @SerializedName("description") val description: String? = null
    /**
     * Optional string pairs, null when the JSON has none.
     */
    @SerializedName("keyValuePairs") val keyValuePairs: Map<String, String>? = null
}

package exam.content

import com.google.gson.annotations.SerializedName

/**
 * metaId also reads "metadataId". Serialized output always uses "metaId".
 */
data class Exam(
    @SerializedName(value = "metaId", alternate = ["metadataId"]) val metaId: String,
    @SerializedName("key") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("country") val country: String,
    @SerializedName("examGroup") val examGroup: String
) {
    // Not part of equals/hashCode/toString
    @SerializedName("description") val description: String? = null
    @SerializedName("image") val image: String? = null
    @SerializedName("keyValuePairs") val keyValuePairs: Map<String, String>? = null
    /**
     * Null when "badges" is absent. Each Badge needs both title and color.
     */
    @SerializedName("badges") val badges: List<Badge>? = null

    data class Badge(
        @SerializedName("title") val title: String,
        @SerializedName("color") val color: String
    )
}

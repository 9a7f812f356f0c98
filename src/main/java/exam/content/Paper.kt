package exam.content

import com.google.gson.annotations.SerializedName
import java.util.Date

/** Model for papers data. */
data class Paper(
    @SerializedName(value = "metaId", alternate = ["metadataId"]) val metaId: String,
    @SerializedName(value = "key") val id: String,
    @SerializedName(value = "title") val title: String,
    @SerializedName(value = "country") val country: String,
    @SerializedName(value = "examGroup") val examGroup: String,
    @SerializedName(value = "exam") val exam: String,
    @SerializedName(value = "isOnline") val isOnline: Boolean,
    @SerializedName(value = "year") val year: Long,
    @SerializedName(value = "date") val date: Date?,
    @SerializedName(value = "liveAt") val liveAt: Date?,
    @SerializedName(value = "languages") val languages: List<String>?,
    @SerializedName(value = "description") val description: String?,
    @SerializedName(value = "keyValuePairs") val keyValuePairs: Map<String, String>?,
    @SerializedName(value = "isMemoryBased") val isMemoryBased: Boolean
)

package exam.content

import com.google.gson.annotations.SerializedName

/**
 * Carries only country as scope. Exam adds examGroup, and Chapter adds exam and subject.
 */
data class ExamGroup(
    @SerializedName(value = "metaId", alternate = ["metadataId"]) val metaId: String,
    @SerializedName("key") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("country") val country: String
) {
    // Not part of equals/hashCode/toString
    @SerializedName("description") val description: String? = null
    @SerializedName("keyValuePairs") val keyValuePairs: Map<String, String>? = null

    /** The group's key (serialized as "key"), under the name the exam list reads. */
    val key: String get() = id
}

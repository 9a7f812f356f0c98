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

    /** The exam's key (serialized as "key"), under the name the exam list reads. */
    val key: String get() = id

    /** The exam group the exam belongs to, under the name the exam chooser's grid reads. */
    val categoryId: String get() = examGroup
    @SerializedName("subtitle") private val subtitleValue: String? = null
    @SerializedName("enabled") private val enabledValue: Boolean? = null
    @SerializedName("child") private val childValue: Boolean? = null
    @SerializedName("arrowDown") private val arrowDownValue: Boolean? = null
    /** The line under the title in the exam list; empty when absent. */
    val subtitle: String get() = subtitleValue.orEmpty()
    /** False only when the server says so; a disabled exam cannot be chosen. */
    val enabled: Boolean get() = enabledValue != false
    /** An indented row under its parent exam, shown but not chosen. */
    val child: Boolean get() = childValue == true
    /** The row opens its children (an arrow is drawn). */
    val arrowDown: Boolean get() = arrowDownValue == true

    data class Badge(
        @SerializedName("title") val title: String,
        @SerializedName("color") val color: String
    ) {
        /** Only badges marked enabled are shown. */
        @SerializedName("enabled") val enabled: Boolean? = null
    }
}

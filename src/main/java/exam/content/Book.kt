/*
 * Holds one book read from JSON by Gson; the JSON field key is stored as id.
 */
package exam.content

import com.google.gson.annotations.SerializedName

data class Book(
    @SerializedName("metaId") val metaId: String,
    @SerializedName("key") val id: String,
    @SerializedName("title") val title: String
) {
    // Not part of equals/hashCode/toString
    @SerializedName("image") val image: String? = null
    /**
     * Free-form string pairs, null when the JSON has none.
     */
    @SerializedName("keyValuePairs") val keyValuePairs: Map<String, String>? = null
}

/*
 * Holds a chapter group of a book read by Gson; the JSON field key becomes id, and keyValuePairs
 * may be null.
 */
package exam.content

import com.google.gson.annotations.SerializedName

data class BookChapterGroup(
    @SerializedName("metaId") val metaId: String,
    @SerializedName("key") val id: String,
    @SerializedName("title") val title: String
) {
    // Not part of equals/hashCode/toString
    @SerializedName("keyValuePairs") val keyValuePairs: Map<String, String>? = null
}

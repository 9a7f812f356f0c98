package exam.content

import com.google.gson.annotations.SerializedName

data class Subject(
    @SerializedName(value = "metaId", alternate = ["metadataId"]) var metaId: String,
    @SerializedName(value = "key") var id: String,
    @SerializedName(value = "title") var title: String,
    @SerializedName(value = "country") var country: String,
    @SerializedName(value = "examGroup") var examGroup: String,
    @SerializedName(value = "exam") var exam: String
) {
    /**
     * Being body properties, these are left out of this data class's equals, hashCode, copy and
     * toString.
     */
    @SerializedName(value = "description") var description: String? = null
    @SerializedName(value = "image") var image: String? = null
    @SerializedName(value = "keyValuePairs") var keyValuePairs: Map<String, String>? = null

    /** The subject's title, under the name notice targeting reads. */
    val name: String get() = title

    /** The subject's key (e.g. "physics"), which serves as its slug. */
    val slug: String get() = id
}

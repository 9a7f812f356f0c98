package model

import com.google.gson.annotations.SerializedName

/** One syllabus of an exam, as the syllabus list shows it. */
data class Syllabus(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
)

/** A whole syllabus: headings on top, then one card per group of topics. */
data class SyllabusContent(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("headings") val headings: List<HeadingItem>? = null,
    @SerializedName("groups") val groups: List<SyllabusGroup>? = null,
)

/** A heading line; the flags choose its size and alignment. */
data class HeadingItem(
    @SerializedName("text") val text: String,
    @SerializedName("isLarge") val isLarge: Boolean = false,
    @SerializedName("isSmall") val isSmall: Boolean = false,
    @SerializedName("isCenter") val isCenter: Boolean = false,
    @SerializedName("isEnd") val isEnd: Boolean = false,
)

/** A titled group of topics; an item with empty text or "BREAK" starts a new block. */
data class SyllabusGroup(
    @SerializedName("title") val title: String,
    @SerializedName("items") val items: List<SyllabusItem?> = emptyList(),
)

data class SyllabusItem(
    @SerializedName("text") val text: String? = null,
    @SerializedName("tags") val tags: List<String>? = null,
)

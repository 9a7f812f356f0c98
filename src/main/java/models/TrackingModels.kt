package models

import androidx.compose.ui.graphics.Color
import com.google.gson.annotations.SerializedName

/** A preparation stage a chapter or topic can be in; [color] is set from [colorHex] once loaded. */
data class Stage(
    @SerializedName("key") val key: String,
    @SerializedName("name") val name: String,
    @SerializedName("colorHex") val colorHex: String,
) {
    @Transient var color: Color = Color.Gray
}

/** A subject of the exam with the share of its chapters' preparation done ([progress], 0 to 1). */
data class SubjectProgress(
    @SerializedName("subjectId") val subjectId: String,
    @SerializedName("title") val title: String,
    @SerializedName("chapters") val chapters: Int = 0,
    @SerializedName("progress") val progress: Double? = null,
)

/** A chapter of a subject with the user's [tracking] of it. */
data class Chapter(
    @SerializedName("metaId") val metaId: String,
    @SerializedName("title") val title: String,
    @SerializedName("subject") val subject: String,
    @SerializedName("group") val group: String? = null,
    @SerializedName("isOutOfSyllabus") val isOutOfSyllabus: Boolean = false,
    @SerializedName("tracking") val tracking: ChapterRevision? = null,
)

/** A chapter's stage and how many times it was revised; sent to record either. */
data class ChapterRevision(
    @SerializedName("chapterId") val chapterId: String,
    @SerializedName("revision") val revision: Int? = null,
    @SerializedName("subjectId") val subjectId: String? = null,
    @SerializedName("stage") var stage: String? = null,
    @SerializedName("updatedAt") val updatedAt: Long? = null,
)

/**
 * A topic of a chapter and the stage the user put it in. Compared by identity, not as a data class:
 * the stage sheet sets [stage] in place on the entry the topic's row holds, and the entry the server
 * sends back with the same stage must still count as a change, or the row keeps the old stage.
 */
class ChapterTopic(
    @SerializedName("topicKey") val topicKey: String,
    @SerializedName("topic") val topic: String? = null,
    @SerializedName("chapterId") val chapterId: String? = null,
    @SerializedName("stage") var stage: String? = null,
)

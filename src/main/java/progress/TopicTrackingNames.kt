package progress

import com.google.gson.annotations.SerializedName

/*
 * The names the topic-tracking actions (the PYQ DispatchLambda) give the tracking models: a topic's
 * tracking record, the topic it tracks, and the progress of a chapter's topics.
 */

/** A topic's tracking record, as the topic sheet edits and submits it. */
typealias SubjectTracking = model.TopicTracking

/** A topic of a chapter, as the tracking lists show it. */
typealias TrackedTopic = exam.content.ChapterTopic

/** The progress of a chapter's topics: each topic's share done, out of 100, by topic id. */
data class TrackingProgress(
    @SerializedName("percentages") val percentages: Map<String, Double>? = null,
)

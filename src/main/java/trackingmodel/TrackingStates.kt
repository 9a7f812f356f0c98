package trackingmodel

import models.ChapterRevision
import models.ChapterTopic

/*
 * The names the chapter-tracking screen gives the tracking models: a chapter's state is the
 * revision record the tracking API posts and returns, a topic's tracking is its stage record.
 */

typealias ChapterState = ChapterRevision

typealias TopicTracking = ChapterTopic

/** A chapter's state: [value] revisions of chapter [chapterId] of [subject]. */
fun ChapterState(subject: String, value: Int, chapterId: String): ChapterState =
    ChapterRevision(chapterId = chapterId, revision = value, subjectId = subject)

/** The subject the chapter belongs to. */
val ChapterState.subject: String get() = subjectId.orEmpty()

/** The key a topic's tracking is filed under: its topic key. */
fun TopicTracking.key(): String = topicKey

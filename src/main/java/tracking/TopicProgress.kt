package tracking

/** One topic's revision progress in the topic-tracking dialog (a chapter topic and its stage). */
typealias TopicProgress = models.ChapterTopic

/**
 * A topic of chapter [chapterId] with no progress recorded yet (the dialog's "cid" and "id"
 * arguments), as the dialog starts a topic that the stored map lacks.
 */
fun TopicProgress(chapterId: String, topicKey: String): TopicProgress =
    models.ChapterTopic(topicKey = topicKey, chapterId = chapterId)

package tracking

/** The chapter-tracking screen's name for a chapter's tracking: its stage and revision count. */
typealias ChapterTracking = models.ChapterRevision

/** The revision post's body (chapter, revision count and subject), the chapter's revision record. */
typealias ChapterTrackingRequest = models.ChapterRevision

/** A topic's tracking as the topic submit sends and stores it: its stage record. */
typealias TopicTracking = models.ChapterTopic

package tracking

/** The chapter sheet's name for the tracking it edits and submits: the chapter's revision record. */
typealias ChapterTrackingState = models.ChapterRevision

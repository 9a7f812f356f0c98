package tracking

/** The chapter-tracking screen's name for a chapter's tracking: its stage and revision count. */
typealias ChapterTracking = models.ChapterRevision
